// Stand-in for the Facebook SDK's integrity manager flags: enabled, and the sample feature value.
package com.facebook.appevents.integrity;

public final class c {
    public static boolean b;
    public static boolean c;
}
