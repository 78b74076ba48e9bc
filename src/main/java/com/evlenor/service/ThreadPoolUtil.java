/*
 * Runs submitted Runnables on a background thread one at a time, in the order they were added,
 * through a lazily created singleton. Each addTask call wraps the job, appends it to mTasks and
 * posts one empty message to a private HandlerThread. That thread's handler takes one job off the
 * front for each message and passes it to a single-thread executor.
 */
package com.evlenor.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public final class ThreadPoolUtil {

    // 线程池
    private Executor mSinglePool = Executors.newSingleThreadScheduledExecutor();
    //保证只有一个任务执行完毕，再添加任务
    private Semaphore mTaskSemaphore = new Semaphore(1);
    private Handler mThreadHandler;
    private Handler mMainThreadHandler;

    //任务队列
    private LinkedList<Runnable> mTasks;

    public static ThreadPoolUtil getInstance(){
        return ThreadPoolUtilHandler.mInstance;
    }

    private static final class ThreadPoolUtilHandler {
        /**
         * Holder idiom: the instance and its HandlerThread are created on the first getInstance
         * call, and JVM class initialisation ensures only one instance is built.
         */
        private static final ThreadPoolUtil mInstance = new ThreadPoolUtil();
    }

    private ThreadPoolUtil() {
        HandlerThread mHandlerThread = new HandlerThread("ThreadPoolUtil");
        mHandlerThread.start();
        mThreadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                mSinglePool.execute(getTask());
                mTaskSemaphore.tryAcquire();
            }
        };

        mTasks = new LinkedList<Runnable>();
    }

    /**
     * 添加任务
     * @param runnable
     */
    public synchronized void addTask(final Runnable runnable) {
        mTasks.addLast(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                mTaskSemaphore.release();
            }
        });
        mThreadHandler.sendEmptyMessage(0);
    }

    /**
     * 添加任务
     * @param runnable
     * @param mainTask ui线程任务
     */
    public synchronized void addTask(final Runnable runnable, final Runnable mainTask) {
        mTasks.addLast(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                if(mMainThreadHandler == null){
                    mMainThreadHandler = new Handler(Looper.getMainLooper());
                }
                // mainTask runs on the UI thread only after runnable has returned; the main-looper
                // handler is created the first time it is needed.
                mMainThreadHandler.post(mainTask);
                mTaskSemaphore.release();
            }
        });
        mThreadHandler.sendEmptyMessage(0);
    }

    private synchronized Runnable getTask() {
        // One message is sent per added task, so this never finds the list empty; it is
        // synchronized with addTask so the two never change the list at once.
        return mTasks.removeFirst();
    }
}
