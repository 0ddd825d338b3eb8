// Stand-in for the Facebook SDK's app-events store; events are only for upload, which does not exist here.
package com.facebook.appevents;

public final class k {
    public static void i(f events) {
    }
}
