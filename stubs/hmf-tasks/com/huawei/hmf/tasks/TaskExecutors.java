package com.huawei.hmf.tasks;

import java.util.concurrent.Executor;

/** Stand-in for com.huawei.hmf.tasks.TaskExecutors: the executor that runs a callback on the calling thread. */
public final class TaskExecutors {
    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private TaskExecutors() {
    }

    public static Executor immediate() {
        return IMMEDIATE;
    }
}
