// Stand-in for the Play Store's AppUpdateManager. It answers "no update" unless a test sets
// updateAvailability and immediateAllowed itself.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AppUpdateManager {
    public static int updateAvailability = AppUpdateInfo.UPDATE_NOT_AVAILABLE;
    public static boolean immediateAllowed = false;

    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    // The app's update info.
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return b.j(new AppUpdateInfo(updateAvailability, immediateAllowed));
    }

    // Starts the immediate update flow, which answers the activity with requestCode.
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, int requestCode) {
        // Checks only availability, not isImmediateUpdateAllowed, and starts a plain intent to
        // this package rather than Play's update screen.
        if (info.updateAvailability() == AppUpdateInfo.UPDATE_NOT_AVAILABLE) {
            return false;
        }
        Intent flow = new Intent("com.google.android.play.core.appupdate.IMMEDIATE_UPDATE");
        flow.setPackage(context.getPackageName());
        activity.startActivityForResult(flow, requestCode);
        return true;
    }
}
