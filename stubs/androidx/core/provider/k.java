// Stand-in for a merged thread factory (obfuscated core.provider.k) chosen by kind (1, the one built). It makes the socket
// client's event thread and records it as ExecutorThread.executorThread.
package androidx.core.provider;

import com.payu.socketverification.socketclient.thread.ExecutorThread;

import java.util.concurrent.ThreadFactory;

public final class k implements ThreadFactory {
    public final int kind;

    public k(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        ExecutorThread thread = new ExecutorThread(runnable);
        thread.setName("EventThread");
        thread.setDaemon(Thread.currentThread().isDaemon());
        ExecutorThread.executorThread = thread;
        return thread;
    }
}
