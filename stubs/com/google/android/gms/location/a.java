// Stand-in for Play services' location API constants.
package com.google.android.gms.location;

public final class a {
    public static int a = 0;
}
