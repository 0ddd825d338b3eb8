// Stand-in for Play services' location request: priority a_2, interval b, fastest interval c,
// max wait i.
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public int a_2;
    public long b;
    public long c;
    public long i;

    public LocationRequest(int priority, long interval, long fastestInterval, long maxWait, long expireAt,
                           long duration, int maxUpdates, float minDistance, boolean waitForAccurate,
                           long maxAge, int granularity, int throttle, boolean bypass, WorkSource workSource,
                           Object impersonation) {
        // Keeps only the priority and the three intervals; the stub drops the other arguments.
        this.a_2 = priority;
        this.b = interval;
        this.c = fastestInterval;
        this.i = maxWait;
    }
}
