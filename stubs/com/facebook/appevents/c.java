// Stand-in for a Facebook app-events start-up step; nothing is uploaded here, so there is nothing to start.
package com.facebook.appevents;

public final class c {
    public static void a() {
    }
}
