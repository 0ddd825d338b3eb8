// Stand-in for a merged Firebase datatransport factory (obfuscated c) chosen by kind; callers only build and hold it.
package com.google.firebase.datatransport;

public final class c {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }
}
