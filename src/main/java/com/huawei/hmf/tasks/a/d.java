/*
 * Delivers a completion callback for any finished task: onComplete always schedules a run on the
 * executor, which passes the task to the listener unless cancel has already cleared it. Both sides
 * lock the same object.
 */
package com.huawei.hmf.tasks.a;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * This is a class which convenience action when {@link Task#isComplete()} return true.
 * It implements {@link ExecuteResult}<br/>
 *
 * @param <TResult> The Task return type.
 */
public final class d<TResult> implements ExecuteResult<TResult> {
    /**
     * Guards the listener field; the listener runs under it, so cancel blocks until an ongoing
     * call ends.
     */
    private final Object c = new Object();
    private OnCompleteListener<TResult> b;
    Executor a;

    d(Executor executor, OnCompleteListener<TResult> listener) {
        this.b = listener;
        this.a = executor;
    }

    public final void cancel() {
        synchronized (c) {
            b = null;
        }
    }

    public final void onComplete(final Task<TResult> task) {
        // There is no state check here, unlike the other listener wrappers, so success, failure
        // and cancellation all reach the listener.
        a.execute(new Runnable() {
            public final void run() {
                MobileDispatcher.CloudwiseThreadStart();
                try {
                    synchronized (c) {
                        if (b != null) {
                            b.onComplete(task);
                        }
                    }
                } finally {
                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                }
            }
        });
    }
}
