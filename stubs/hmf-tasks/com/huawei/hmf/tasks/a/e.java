package com.huawei.hmf.tasks.a;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Stand-in for the countdown listener of com.huawei.hmf.tasks (obfuscated there as a.e), used by j.c: it
 * hears each of count tasks finish and then finishes the joint task, failed if any failed (with the last
 * failure), else canceled if any was canceled, else successful with a null result.
 */
public final class e<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
    private final Object lock = new Object();
    private final i<Void> task;
    private int left;
    private int canceled;
    private Exception failure;

    e(int count, i<Void> task) {
        this.left = count;
        this.task = task;
    }

    public final void onSuccess(TResult result) {
        arrived(null, false);
    }

    public final void onFailure(Exception ex) {
        arrived(ex, false);
    }

    public final void onCanceled() {
        arrived(null, true);
    }

    private void arrived(Exception ex, boolean cancel) {
        synchronized (lock) {
            if (ex != null) {
                failure = ex;
            }
            if (cancel) {
                canceled++;
            }
            if (--left != 0) {
                return;
            }
        }
        if (failure != null) {
            task.setException(failure);
        } else if (canceled > 0) {
            task.setCanceled();
        } else {
            task.setResult(null);
        }
    }
}
