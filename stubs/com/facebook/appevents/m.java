// Stand-in for a Facebook app-events holder of a string setting.
package com.facebook.appevents;

public final class m {
    public static String c;
}
