package androidx.webkit.internal;

public final class e extends b {

    /**
     * Adds nothing to b; construction still registers this instance in b.b.
     */
    public e(String s) {
        super(s);
    }
}
