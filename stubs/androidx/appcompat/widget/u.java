// Stand-in for okhttp's Request (merged under obfuscated appcompat.widget.u): URL, method and headers (d_2).
package androidx.appcompat.widget;

import okhttp3.n;
import okhttp3.y;

public final class u {
    public final String url;
    public final String method;
    public final Object d_2;

    public u(String url, String method, Object headers) {
        this.url = url;
        this.method = method;
        this.d_2 = headers;
    }

    /** A builder holding this request's URL, method and headers. */
    public y Z() {
        y builder = new y().g(url);
        builder.method = method;
        n headers = (n) d_2;
        for (int i = 0; i < headers.size(); i++) {
            builder.a(headers.d(i), headers.f(i));
        }
        return builder;
    }
}
