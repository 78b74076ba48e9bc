/*
 * A one-method callback that receives the finished task itself.
 */
package com.huawei.hmf.tasks;

/** Stand-in for com.huawei.hmf.tasks.OnCompleteListener. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
