// Stand-in for a merged background call (obfuscated measurement.internal.o1) chosen by kind; callers only build and hold it.
package com.google.android.gms.measurement.internal;

public final class o1 {
    public o1(int kind, Object target) {
        // The arguments are not read.
    }
}
