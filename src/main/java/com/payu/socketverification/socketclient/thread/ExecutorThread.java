/*
 * Runs tasks on one background executor that is created lazily. post counts the task and creates
 * the single-thread executor under the class lock, then submits outside the lock, so tasks run one
 * at a time in submission order. execute runs a task inline when called from the thread held in
 * executorThread, and otherwise posts it.
 */
package com.payu.socketverification.socketclient.thread;

import androidx.core.provider.k;

import com.google.android.datatransport.runtime.p;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class ExecutorThread extends Thread {
    public static final Logger LOGGER = Logger.getLogger(ExecutorThread.class.getName());
    public static final k THREAD_FACTORY = new k(1);
    public static ExecutorService executor;
    public static ExecutorThread executorThread;
    public static int pendingTasks = 0;

    public static void post(Runnable task) {
        Executor currentExecutor;
        synchronized (ExecutorThread.class) {
            // The count and the lazy creation share one lock, so two first callers cannot each
            // create an executor.
            pendingTasks++;
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
            }
            currentExecutor = executor;
        }
        currentExecutor.execute(new p(task, 3));
    }

    public static void execute(Runnable task) {
        if (currentThread() == executorThread) {
            task.run();
        } else {
            post(task);
        }
    }

    public ExecutorThread(Runnable r) {
        super(r);
    }
}
