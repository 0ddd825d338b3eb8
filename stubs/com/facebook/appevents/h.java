// Stand-in for a merged helper (obfuscated appevents.h): the analytics logger for a context and drawable lookup.
package com.facebook.appevents;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;

public final class h {
    private static BaseAnalytics analytics;

    // One analytics logger is shared by every caller.
    public static synchronized BaseAnalytics a(Context context) {
        if (analytics == null) {
            analytics = new BaseAnalytics();
        }
        return analytics;
    }

    public static Drawable d(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
