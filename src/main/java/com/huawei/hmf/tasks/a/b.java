/*
 * Delivers a cancellation callback: when onComplete receives a canceled task, it schedules a run
 * on the stored executor that calls the listener unless cancel has cleared it first. Both paths
 * lock the same object, so clearing the listener and calling it never overlap.
 */
package com.huawei.hmf.tasks.a;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * This is a class which convenience action when {@link Task#isCanceled()} return true.
 * It implements {@link ExecuteResult}<br/>
 *
 * @param <TResult> The Task return type.
 */
public final class b<TResult> implements ExecuteResult<TResult> {
    /**
     * Lock shared by cancel and the scheduled run. Because the listener is called while holding
     * it, cancel waits for a call already in progress.
     */
    private final Object c = new Object();
    private OnCanceledListener a;
    private Executor b;

    b(Executor executor, OnCanceledListener listener) {
        this.a = listener;
        this.b = executor;
    }

    public final void cancel() {
        synchronized (c) {
            a = null;
        }
    }

    public final void onComplete(final Task<TResult> task) {
        // Tasks that finished any other way schedule nothing.
        if (task.isCanceled()) {
            b.execute(new Runnable() {
                public final void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    try {
                        synchronized (c) {
                            if (a != null) {
                                a.onCanceled();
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
