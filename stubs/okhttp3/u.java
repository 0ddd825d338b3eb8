// Stand-in for okhttp's OkHttpClient.Builder (obfuscated u): the settings a client is built from.
package okhttp3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class u {
    public v.Dispatcher a = new v.Dispatcher();
    /**
     * Object settings here start null, while okhttp's builder gives most of its settings non-null
     * defaults.
     */
    public Object b_2;
    public List<Object> c_2 = new ArrayList<>();
    public List<Object> d = new ArrayList<>();
    public Object e;
    public Object f;
    public Object g_2;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public SSLSocketFactory o;
    public X509TrustManager p;
    public Object q;
    public List<?> r = Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1);
    public HostnameVerifier s;
    public Object t;
    public Object u;
    public Object v_2;
    public int w;
    public int x;
    public int y;
    public long z = 1024;
    public Object A;
}
