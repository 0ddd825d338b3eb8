// Stand-in for the Facebook SDK's settings holder: the application context and application id.
package com.facebook;

import android.content.Context;

public final class w {
    public static Context context;
    public static String applicationId;

    public static Context a() {
        // Returns null before the context is set, where the SDK throws if it is not initialised.
        return context;
    }

    public static String b() {
        return applicationId;
    }
}
