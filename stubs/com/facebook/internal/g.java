// Stand-in for the Facebook SDK's attribution-identifier lookup; no advertising id service exists here.
package com.facebook.internal;

import android.content.Context;

public final class g {
    public static b a(Context context) {
        return null;
    }
}
