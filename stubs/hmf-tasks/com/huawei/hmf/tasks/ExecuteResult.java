package com.huawei.hmf.tasks;

/**
 * Stand-in for com.huawei.hmf.tasks.ExecuteResult: a callback registered on a task, told when the task
 * finishes, and removable by cancel().
 */
public interface ExecuteResult<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
