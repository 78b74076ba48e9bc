package com.huawei.hmf.tasks;

/** Stand-in for com.huawei.hmf.tasks.Continuation: turns a finished task into the next result. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
