// Stand-in for a merged material value (obfuscated shape.e) built from one int; callers only build and hold it.
package com.google.android.material.shape;

public final class e {
    public e(int value) {
        // The argument is not read.
    }
}
