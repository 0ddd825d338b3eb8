// Stand-in for okhttp's Response (obfuscated d0): status code, message and headers.
package okhttp3;

public final class d0 {
    public final String c;
    public final int d;
    public final n f;

    public d0(int code, String message, n headers) {
        this.d = code;
        this.c = message;
        this.f = headers;
    }

    /** Whether the code is in 200..299. */
    public boolean a() {
        return d >= 200 && d < 300;
    }
}
