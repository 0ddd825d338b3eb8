// Stand-in for the Facebook SDK's advanced-matching manager: its instance and enabled flag.
package com.facebook.appevents.aam;

public final class a {
    public static a a = new a();
    public static boolean b;
}
