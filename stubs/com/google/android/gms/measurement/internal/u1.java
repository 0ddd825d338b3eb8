// Stand-in for Play services measurement's consent helpers.
package com.google.android.gms.measurement.internal;

public final class u1 {
    /** Maps one consent character: '1' granted, '0' denied, anything else uninitialised. */
    public static w1 e(char c) {
        if (c == '1') {
            return w1.GRANTED;
        }
        if (c == '0') {
            return w1.DENIED;
        }
        return w1.UNINITIALIZED;
    }
}
