// Stand-in for Play services' settings client bound to an activity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.f;

public final class a extends f {
    public a(Context context, Activity activity, Object api, Object options, Object settings) {
        super(activity);
    }
}
