// Stand-in for a merged future task (obfuscated loader.content.c); callers only build and hold it.
package androidx.loader.content;

public final class c {
    public final Object owner;
    public final Object call;
    public final int kind;

    public c(Object owner, Object call, int kind) {
        this.owner = owner;
        this.call = call;
        this.kind = kind;
    }
}
