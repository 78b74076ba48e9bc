/*
 * Holds one outcome under a single lock. finish records the result, exception or cancel flag,
 * throws if the task was already finished, and copies then clears the pending callbacks so they
 * run outside the lock. add queues a callback, or runs it at once on the caller's thread if the
 * task has already finished. continueWith chains a new task that gets the continuation's return
 * value or the exception it throws.
 */
package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task implementation of com.huawei.hmf.tasks (obfuscated there as a.i). It finishes once;
 * callbacks (b, d, f, h) added before that are told when it finishes, those added later at once.
 */
public final class i<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<ExecuteResult<TResult>> callbacks = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public final TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setResult(TResult value) {
        finish(value, null, false);
    }

    public final void setException(Exception e) {
        finish(null, e, false);
    }

    public final void setCanceled() {
        finish(null, null, true);
    }

    private void finish(TResult value, Exception e, boolean cancel) {
        List<ExecuteResult<TResult>> toCall;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toCall = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (ExecuteResult<TResult> callback : toCall) {
            callback.onComplete(this);
        }
    }

    private Task<TResult> add(ExecuteResult<TResult> callback) {
        boolean now;
        synchronized (lock) {
            now = complete;
            if (!now) {
                callbacks.add(callback);
            }
        }
        if (now) {
            callback.onComplete(this);
        }
        return this;
    }

    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return add(new h<TResult>(executor, listener));
    }

    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new f<TResult>(executor, listener));
    }

    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(new b<TResult>(executor, listener));
    }

    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return add(new d<TResult>(executor, listener));
    }

    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation) {
        final i<TContinuationResult> next = new i<>();
        addOnCompleteListener(TaskExecutors.immediate(), new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                try {
                    next.setResult(continuation.then(task));
                } catch (Exception ex) {
                    next.setException(ex);
                }
            }
        });
        return next;
    }
}
