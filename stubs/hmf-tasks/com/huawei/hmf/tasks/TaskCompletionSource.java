package com.huawei.hmf.tasks;

import com.huawei.hmf.tasks.a.i;

/** Stand-in for com.huawei.hmf.tasks.TaskCompletionSource: the producer side of a task. */
public class TaskCompletionSource<TResult> {
    private final i<TResult> task = new i<>();

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public Task<TResult> getTask() {
        return task;
    }
}
