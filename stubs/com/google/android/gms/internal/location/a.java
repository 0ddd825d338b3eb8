// Stand-in for Play services' location settings API handle.
package com.google.android.gms.internal.location;

public final class a {
    public static final Object k = new Object();
}
