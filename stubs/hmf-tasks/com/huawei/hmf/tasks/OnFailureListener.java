package com.huawei.hmf.tasks;

/** Stand-in for com.huawei.hmf.tasks.OnFailureListener. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
