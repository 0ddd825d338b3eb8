// Stand-in for the datatransport alarm receiver's static int field read by SdkTaskRunnable.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
