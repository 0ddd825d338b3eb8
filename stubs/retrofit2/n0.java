// Stand-in for retrofit's Response (obfuscated n0): the raw response (a) and the converted body (b).
package retrofit2;

public final class n0<T> {
    public final okhttp3.Response a;
    public final T b;

    public n0(okhttp3.Response raw, T body) {
        this.a = raw;
        this.b = body;
    }
}
