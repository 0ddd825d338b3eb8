/*
 * Serves two listener roles picked by kind. On a swipe refresh it reloads the WebView or just
 * stops the spinner. On update info from the Play app update check it starts or resumes the
 * immediate update flow through MainActivity's appUpdateManager.
 */
package com.ixtator.meatsbhavan.ui;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * kind 0 is the refresh listener before the WebView exists and 3 reloads the page; kind 2 takes
 * the update info at start and 1 on resume.
 */
public final class RefreshAndUpdateListener implements SwipeRefreshLayout.OnRefreshListener,
        com.google.android.gms.tasks.OnSuccessListener<AppUpdateInfo> {
    public final int kind;

    public final MainActivity activity;

    public RefreshAndUpdateListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 3:
                // webView is read without a null check, so kind 3 must be registered only once the
                // WebView exists, and the spinner is not stopped here.
                activity.webView.reload();
                break;
            default:
                // Every kind other than 3, not only 0, lands here.
                activity.swipeRefresh.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        switch (this.kind) {
            case 2:
                if (info.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE && info.isImmediateUpdateAllowed()) {
                    Log.d("MainActivity", "Update available, starting the immediate update");
                    activity.appUpdateManager.startUpdateFlowForResult(info, activity, MainActivity.REQUEST_CODE_START_UPDATE);
                }
                break;
            default:
                // Any kind other than 2 continues an update the app had already started and that
                // is still running. The request code brings the result back to MainActivity.
                if (info.updateAvailability() == AppUpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    Log.d("MainActivity", "Update in progress, resuming the immediate update");
                    activity.appUpdateManager.startUpdateFlowForResult(info, activity, MainActivity.REQUEST_CODE_START_UPDATE);
                }
                break;
        }
    }
}
