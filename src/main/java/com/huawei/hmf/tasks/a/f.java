/*
 * Delivers a failure callback: onComplete schedules work on the executor only for a task that
 * neither succeeded nor was canceled. That work hands the task's exception to the listener unless
 * cancel has cleared it. cancel and the scheduled run share one lock.
 */
package com.huawei.hmf.tasks.a;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * This is a class which convenience action when {@link Task#isSuccessful()} return false
 * and the task is not canceled.
 * It implements {@link ExecuteResult}<br/>
 *
 * @param <TResult> The Task return type.
 */
public final class f<TResult> implements ExecuteResult<TResult> {

    /**
     * Held while the listener runs, so a cancel issued mid-call waits for it, and a cancel that
     * returns first stops the call.
     */
    private final Object c = new Object();
    private OnFailureListener a;
    private Executor b;

    f(Executor executor, OnFailureListener listener) {
        this.a = listener;
        this.b = executor;
    }

    @Override
    public final void cancel() {
        synchronized (c) {
            a = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // A canceled task is not successful either, but it is excluded here, so cancellation does
        // not count as failure.
        if (!task.isSuccessful() && !task.isCanceled()) {
            b.execute(new Runnable() {
                @Override
                public final void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    try {
                        synchronized (c) {
                            if (a != null) {
                                a.onFailure(task.getException());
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
