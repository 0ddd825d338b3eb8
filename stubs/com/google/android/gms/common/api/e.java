// Stand-in for Play services' default API settings.
package com.google.android.gms.common.api;

public final class e {
    public static final Object c = new Object();
}
