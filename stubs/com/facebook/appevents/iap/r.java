// Stand-in for the Facebook SDK's in-app purchase tracker start; there is no billing library to track here.
package com.facebook.appevents.iap;

public final class r {
    public static void d() {
    }
}
