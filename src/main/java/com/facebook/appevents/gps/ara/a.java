/*
 * Handles one app event for an application id, chosen by mode: 0 registers the event as a trigger
 * with GpsAraTriggersManager, and any other value sends it alone to RemoteServiceWrapper as a
 * custom app event. Each call is skipped when CrashShieldHandler.a contains the class involved. A
 * Throwable from inside the guarded calls is passed to CrashShieldHandler.handleThrowable together
 * with that class instead of propagating out of run().
 */
package com.facebook.appevents.gps.ara;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.Collections;
import java.util.List;

public final class a implements Runnable {

    public final String applicationId;
    public final AppEvent event;
    /**
     * Picks the branch in run(): 0 registers a trigger, and every other value, negative ones
     * included, sends the event.
     */
    public final int mode;

    public a(String applicationId, AppEvent event, int mode) {
        this.mode = mode;
        this.applicationId = applicationId;
        this.event = event;
    }

    @Override
    public final void run() {
        // Only the default branch uses this instance.
        RemoteServiceWrapper processor = RemoteServiceWrapper.INSTANCE;
        switch (this.mode) {
            case 0:
                // When CrashShieldHandler.a contains GpsAraTriggersManager, nothing runs.
                // Otherwise a failure in registerTrigger is reported to handleThrowable tagged
                // with GpsAraTriggersManager.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.contains(GpsAraTriggersManager.class)) {
                    try {
                        GpsAraTriggersManager.INSTANCE.registerTrigger(this.applicationId, this.event);
                        return;
                    } catch (Throwable th) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, GpsAraTriggersManager.class);
                        return;
                    }
                }
                return;
            default:
                // There are two nested guards. A Throwable from sendEvents is reported against
                // RemoteServiceWrapper by the inner catch. One raised while the list is built is
                // reported against OnDeviceProcessingManager by the outer catch.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.contains(com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class)) {
                    try {
                        // sendEvents takes a list, so the single event is wrapped in a one-element
                        // list.
                        List<AppEvent> events = Collections.singletonList(this.event);
                        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.contains(RemoteServiceWrapper.class)) {
                            try {
                                processor.sendEvents(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, this.applicationId, events);
                                return;
                            } catch (Throwable th) {
                                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper.class);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable th2) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th2, com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class);
                        return;
                    }
                }
                return;
        }
    }
}
