/*
 * Delivers a success callback: onComplete schedules a run on the executor only for a successful,
 * non-canceled task. The run passes the task's result to the listener unless cancel has cleared it
 * beforehand.
 */
package com.huawei.hmf.tasks.a;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * This is a class which convenience action when {@link Task#isSuccessful()} return true.
 * It implements {@link ExecuteResult}<br/>
 *
 * @param <TResult> The Task return type.
 */
public final class h<TResult> implements ExecuteResult<TResult> {

    /**
     * Lock shared by cancel and the scheduled run, so the listener is never called after cancel
     * has returned.
     */
    private final Object c = new Object();
    private OnSuccessListener<TResult> a;
    private Executor b;

    h(Executor executor, OnSuccessListener<TResult> listener) {
        this.a = listener;
        this.b = executor;
    }

    public final void cancel() {
        synchronized (c) {
            a = null;
        }
    }

    public final void onComplete(final Task<TResult> task) {
        if (task.isSuccessful() && !task.isCanceled()) {
            b.execute(new Runnable() {
                public final void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    try {
                        synchronized (c) {
                            if (a != null) {
                                // The result is read inside the scheduled run, on the executor's
                                // thread, not at the moment onComplete was called.
                                a.onSuccess(task.getResult());
                            }
                        }
                    } finally {
                        MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                    }
                }
            });

        }
    }
}
