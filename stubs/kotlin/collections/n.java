// Stand-in for kotlin-stdlib's collection helpers (obfuscated collections.n): s adds all elements.
package kotlin.collections;

import java.util.Collection;

public final class n {
    public static <T> boolean s(Collection<? super T> target, Iterable<? extends T> elements) {
        if (elements instanceof Collection) {
            return target.addAll((Collection<? extends T>) elements);
        }
        boolean changed = false;
        for (T element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }
}
