// Stand-in for Play services' "no API options" value.
package com.google.android.gms.common.api;

public final class b {
    public static final Object X3 = new Object();
}
