// Stand-in for a merged callback (obfuscated datastore.core.j) chosen by kind; callers only build and hold it.
package androidx.datastore.core;

public final class j {
    public final Object value;
    public final int kind;
    public final Object target;

    public j(Object value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }
}
