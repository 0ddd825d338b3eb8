// Stand-in for okhttp's Request.Builder (obfuscated y): URL, method and headers; b() builds the request.
package okhttp3;

public final class y {
    public String url;
    public String method = "GET";
    public n c = new n();

    /** Sets the URL. */
    public y g(String url) {
        // The URL is kept unparsed, while okhttp's builder parses it here and throws
        // IllegalArgumentException when it is invalid.
        this.url = url;
        return this;
    }

    /** Adds a header, keeping any of the same name. */
    public y a(String name, String value) {
        c.add(name, value);
        return this;
    }

    public androidx.appcompat.widget.u b() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        n headers = new n();
        for (int i = 0; i < c.size(); i++) {
            headers.add(c.d(i), c.f(i));
        }
        return new androidx.appcompat.widget.u(url, method, headers);
    }
}
