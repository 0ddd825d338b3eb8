// Stand-in for a merged runnable (obfuscated datatransport.runtime.p) chosen by kind (3, the one built). It runs an
// ExecutorThread task and then retires the shared executor once no task is pending.
package com.google.android.datatransport.runtime;

import com.payu.socketverification.socketclient.thread.ExecutorThread;

import java.util.logging.Level;

public final class p implements Runnable {
    public final Runnable task;
    public final int kind;

    public p(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            ExecutorThread.LOGGER.log(Level.SEVERE, "Task threw exception", t);
            throw t;
        } finally {
            synchronized (ExecutorThread.class) {
                ExecutorThread.pendingTasks--;
                if (ExecutorThread.pendingTasks == 0) {
                    ExecutorThread.executor.shutdown();
                    ExecutorThread.executor = null;
                    ExecutorThread.executorThread = null;
                }
            }
        }
    }
}
