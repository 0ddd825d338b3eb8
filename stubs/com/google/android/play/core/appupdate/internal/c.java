// Stand-in for the Play Store's update component: hands out the update manager.
package com.google.android.play.core.appupdate.internal;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class c {
    public final Context context;

    public c(Context context) {
        this.context = context;
    }

    public Object a() {
        return new AppUpdateManager(context);
    }
}
