// Stand-in for the Play Store's in-app update info.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    private final int availability;
    private final boolean immediateAllowed;

    /**
     * Play Core gets this info from the Play Store; here the caller sets both values.
     */
    public AppUpdateInfo(int availability, boolean immediateAllowed) {
        this.availability = availability;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return availability;
    }

    public boolean isImmediateUpdateAllowed() {
        return immediateAllowed;
    }
}
