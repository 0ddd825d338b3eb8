// Stand-in for okhttp's named thread factory (obfuscated internal.a).
package okhttp3.internal;

import java.util.concurrent.ThreadFactory;

public final class a implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
