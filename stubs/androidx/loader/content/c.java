// Stand-in for a merged future task (obfuscated loader.content.c); callers only build and hold it.
package androidx.loader.content;

public final class c {
    public c(Object owner, Object call, int kind) {
        // The arguments are not read.
    }
}
