// Stand-in for the Facebook SDK's RemoteServiceWrapper; no Facebook app service exists here,
// so events are not sent.
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.AppEvent;

import java.util.List;

public final class RemoteServiceWrapper {
    public static RemoteServiceWrapper INSTANCE = new RemoteServiceWrapper();

    public void sendEvents(EventType eventType, String applicationId, List<AppEvent> events) {
    }

    public enum EventType {
        CUSTOM_APP_EVENTS
    }
}
