/*
 * A one-method callback that receives only the task's result value.
 */
package com.huawei.hmf.tasks;

/** Stand-in for com.huawei.hmf.tasks.OnSuccessListener. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
