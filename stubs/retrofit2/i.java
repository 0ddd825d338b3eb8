// Stand-in for retrofit's call-backed CompletableFuture (obfuscated i): completed by the call's callback.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public final class i<T> extends CompletableFuture<T> {
    public i(d<?> call) {
        // The argument is not read.
    }
}
