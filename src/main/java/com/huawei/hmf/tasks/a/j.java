package com.huawei.hmf.tasks.a;

import android.os.Looper;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.huawei.hmf.tasks.Continuation;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Provides some tool methods for tasks.
 */
public final class j {

    /**
     * Create a given value task.
     *
     * @param result The specified value.
     * @param <TResult> The Task return type.
     * @return Task Task
     */
    public static <TResult> Task<TResult> a(TResult result) {
        // The task is already complete when it is returned.
        TaskCompletionSource<TResult> source = new TaskCompletionSource();
        source.setResult(result);

        return source.getTask();
    }

    /**
     * Returns a task with the results of all given tasks once they have all finished.
     */
    public static <TResult> Task<List<TResult>> b(final Collection<? extends Task<?>> tasks) {
        // Results follow the iteration order of tasks, and each result is read only after every
        // task has finished.
        return c(tasks).continueWith(new Continuation<Void, List<TResult>>() {
            @Override
            public final List<TResult> then(Task<Void> task) throws Exception {
                List<TResult> result = new ArrayList();
                for (Task<?> anotherTask : tasks) {
                    result.add((TResult) anotherTask.getResult());
                }

                return result;
            }
        });
    }

    /**
     * Returns a task with the given tasks once they have all finished.
     */
    public static Task<List<Task<?>>> a(final Collection<? extends Task<?>> tasks) {
        return c(tasks).continueWith(new Continuation<Void, List<Task<?>>>() {
            @Override
            public final List<Task<?>> then(Task<Void> voidTask) throws Exception {
                // Sized to the collection; the list holds the same tasks in iteration order.
                List<Task<?>> result = new ArrayList(tasks.size());
                result.addAll(tasks);
                return result;
            }
        });
    }

    /**
     * Returns a task that completes when every task in the collection has finished,
     * whether by success, failure or cancellation.
     *
     * @param collection Task collection
     * @return a task for the whole collection
     */
    public static Task<Void> c(Collection<? extends Task<?>> collection) {
        // An empty collection gives an already completed task with a null result.
        if (collection.isEmpty()) {
            return a((Void) null);
        }

        // Every element is checked before any listener is attached, so a null element leaves no
        // task half-registered.
        for (Task<?> task : collection) {
            if (task == null) {
                throw new NullPointerException("task can not is null");
            }
        }

        final i<Void> mainTask = new i<>();
        // finishedCheck is given the number of tasks to expect, and the one object is registered
        // as all three listener kinds.
        final e finishedCheck = new e<Object>(collection.size(), mainTask);

        for (Task<?> anotherTask : collection) {
            // The three listeners cover success, failure and cancellation, so every task reports
            // to finishedCheck whichever way it ends.
            anotherTask.addOnSuccessListener(TaskExecutors.immediate(), finishedCheck);
            anotherTask.addOnFailureListener(TaskExecutors.immediate(), finishedCheck);
            anotherTask.addOnCanceledListener(TaskExecutors.immediate(), finishedCheck);
        }

        return mainTask;

    }

    /**
     * Returns the result of a successful task, otherwise throws its exception wrapped.
     *
     * @param task the task to read
     * @param <TResult> The Task return type.
     * @return TResult result
     * @throws ExecutionException ExecutionException
     */
    public static <TResult> TResult a(Task<TResult> task) throws ExecutionException {
        // A task that is canceled or not yet finished is not successful either, so it also throws.
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    public final <TResult> Task<TResult> a(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            // execute itself may throw, for example when the executor rejects the job; that is
            // caught below and gives a failed task.
            executor.execute(new Runnable() {
                public final void run() {
                    MobileDispatcher.CloudwiseThreadStart();
                    try {
                        // Any exception from the callable fails the task instead of escaping on
                        // the executor thread.
                        source.setResult(callable.call());
                    } catch (Exception ex) {
                        source.setException(ex);
                    }
                    MobileDispatcher.CloudwiseThreadEnd("java.lang.Runnable", "run");
                }
            });
        } catch (Exception ex) {
            source.setException(ex);
        }

        return source.getTask();
    }

    public static void a(String tip) {
        // Throws only when called on the main thread; tip becomes the exception message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(tip);
        }
    }

    /**
     * A single latch count is enough: whichever of success, failure or cancellation arrives first
     * releases any waiter.
     */
    public static final class a<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch a = new CountDownLatch(1);

        public void onSuccess(TResult result) {
            a.countDown();
        }

        public void onFailure(Exception e) {
            a.countDown();
        }

        public void onCanceled() {
            a.countDown();
        }

    }
}
