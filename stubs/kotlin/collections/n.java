// Stand-in for kotlin-stdlib's collection helpers (obfuscated collections.n): s adds all elements.
package kotlin.collections;

import java.util.Collection;

public final class n {
    public static <T> boolean s(Collection<? super T> target, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
