// Stand-in for the Play Store's app update manager. It answers "no update" unless a test sets
// updateAvailability and immediateAllowed itself.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class e {
    public static int updateAvailability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
    public static boolean immediateAllowed = false;

    public final Context context;

    public e(Context context) {
        this.context = context;
    }

    // The app's update info.
    public Task<AppUpdateInfo> a() {
        return b.j(new AppUpdateInfo(updateAvailability, immediateAllowed));
    }

    // Starts the immediate update flow, which answers the activity with requestCode.
    public boolean b(AppUpdateInfo info, Activity activity, int requestCode) {
        if (info.updateAvailability() == AppUpdateInfo.UPDATE_NOT_AVAILABLE) {
            return false;
        }
        Intent flow = new Intent("com.google.android.play.core.appupdate.IMMEDIATE_UPDATE");
        flow.setPackage(context.getPackageName());
        activity.startActivityForResult(flow, requestCode);
        return true;
    }
}
