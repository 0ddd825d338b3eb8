// Stand-in for retrofit's HttpException, merged with a no-branch-matched error (obfuscated fragment.app.a0).
package androidx.fragment.app;

import retrofit2.Response;

public class a0 extends RuntimeException {
    public a0() {
    }

    public a0(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
    }
}
