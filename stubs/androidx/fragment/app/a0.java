// Stand-in for retrofit's HttpException, merged with a no-branch-matched error (obfuscated fragment.app.a0).
package androidx.fragment.app;

import retrofit2.n0;

public class a0 extends RuntimeException {
    public a0() {
    }

    public a0(n0<?> response) {
        super("HTTP " + response.a.code() + " " + response.a.message());
    }
}
