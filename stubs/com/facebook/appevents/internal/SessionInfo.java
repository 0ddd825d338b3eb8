// Stand-in for the Facebook app-events session info: session times, id and source.
package com.facebook.appevents.internal;

import java.util.UUID;

public class SessionInfo {
    public int interruptionCount;
    public Long sessionStartTime;
    public Long sessionLastEventTime;
    public UUID sessionId;
    public long diskRestoreTime;
    public com.facebook.appevents.internal.o sourceApplicationInfo;

    public SessionInfo(Long sessionStartTime, Long sessionEndTime) {
        // Unlike the Facebook SDK, no random sessionId is assigned.
        this.sessionStartTime = sessionStartTime;
        this.sessionLastEventTime = sessionEndTime;
    }
}
