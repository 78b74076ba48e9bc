package com.huawei.hmf.tasks;

/** Stand-in for com.huawei.hmf.tasks.OnCanceledListener. */
public interface OnCanceledListener {
    void onCanceled();
}
