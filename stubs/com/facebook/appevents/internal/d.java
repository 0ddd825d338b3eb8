// Stand-in for the Facebook SDK's activity-lifecycle tracker: the current session.
package com.facebook.appevents.internal;

public final class d {
    public static SessionInfo g;
}
