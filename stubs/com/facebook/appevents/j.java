// Stand-in for the Facebook SDK's app-events queue: the pending collection and scheduled flush.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;

public final class j {
    public static f a = new f();
    public static ScheduledFuture<?> c;

    public static void d(o reason) {
        // No events server exists here, so nothing is flushed.
    }
}
