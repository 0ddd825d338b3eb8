// Stand-in for a merged helper (obfuscated rxjava2.a): j gives a continuation's intercepted form; b has no
// known work on the list its caller builds.
package retrofit2.adapter.rxjava2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a {
    public static Continuation<Object> j(Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static void b(List<?> list) {
    }
}
