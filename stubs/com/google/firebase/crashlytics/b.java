// Stand-in for the Facebook SDK's flush-behaviour setting (merged under a Firebase name).
package com.google.firebase.crashlytics;

import com.facebook.appevents.l;

public final class b {
    public static l flushBehavior = l.AUTO;

    public static l i() {
        return flushBehavior;
    }
}
