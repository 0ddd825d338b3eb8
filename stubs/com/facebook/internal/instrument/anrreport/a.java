// Stand-in for the Facebook SDK's ANR detector; ANR reports are not collected here.
package com.facebook.internal.instrument.anrreport;

import android.app.ActivityManager;

public final class a {
    public static void a(ActivityManager am) {
    }
}
