// Stand-in for a merged Firebase datatransport factory (obfuscated c) chosen by kind; callers only build and hold it.
package com.google.firebase.datatransport;

public final class c {
    public c(int kind) {
        // The argument is not read.
    }
}
