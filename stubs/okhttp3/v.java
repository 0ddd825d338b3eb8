// Stand-in for okhttp's OkHttpClient (obfuscated v): the settings copied from its builder, and its dispatcher.
package okhttp3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class v {
    public final Dispatcher a_2;
    public final Object b_2;
    public final List<Object> c;
    public final List<Object> d;
    public final Object e;
    public final Object f;
    public final Object g_2;
    public final Object h;
    public final Object i;
    public final Object j_2;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n_2;
    public final SSLSocketFactory o;
    public final X509TrustManager p;
    public final Object q;
    public final List<?> r;
    public final HostnameVerifier s_2;
    public final Object t;
    public final Object u;
    public final Object v;
    public final int w;
    public final int x_2;
    public final int y;
    public final long z;
    public final Object A;

    /**
     * This only copies fields, while okhttp's client constructor also takes an SSL socket factory
     * and trust manager from the platform when none was set, and throws on null interceptors.
     */
    public v(u builder) {
        a_2 = builder.a;
        b_2 = builder.b_2;
        c = Collections.unmodifiableList(new ArrayList<>(builder.c_2));
        d = Collections.unmodifiableList(new ArrayList<>(builder.d));
        e = builder.e;
        f = builder.f;
        g_2 = builder.g_2;
        h = builder.h;
        i = builder.i;
        j_2 = builder.j;
        k = builder.k;
        l = builder.l;
        m = builder.m;
        n_2 = builder.n;
        o = builder.o;
        p = builder.p;
        q = builder.q;
        r = builder.r;
        s_2 = builder.s;
        t = builder.t;
        u = builder.u;
        v = builder.v_2;
        w = builder.w;
        x_2 = builder.x;
        y = builder.y;
        z = builder.z;
        A = builder.A;
    }

    /** Runs asynchronous calls on a cached thread pool made on first use. */
    public static final class Dispatcher {
        private ExecutorService executor;

        public synchronized ExecutorService b() {
            if (executor == null) {
                executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                        new SynchronousQueue<>(), runnable -> new Thread(runnable, "OkHttp Dispatcher"));
            }
            return executor;
        }
    }
}
