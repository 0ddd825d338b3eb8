// Stand-in for a merged callback (obfuscated datastore.core.j) chosen by kind; callers only build and hold it.
package androidx.datastore.core;

public final class j {
    public j(Object value, int kind, Object target) {
        // The arguments are not read.
    }
}
