package com.facebook.appevents.gps.ara;

import com.facebook.appevents.e;
import com.facebook.appevents.ondeviceprocessing.f;

import java.util.Collections;
import java.util.List;

/**
 * Mode 0 takes the first path and any other mode takes the default path. Each path runs inside a
 * crash-shield check.
 */
public final class a implements Runnable {

    public final String b;
    public final e c_2;
    public final int a_2;

    public a(String s, e event, int i) {
        this.a_2 = i;
        this.b = s;
        this.c_2 = event;
    }

    @Override
    public final void run() {
        // Read before the switch, so mode 0 reads it too even though it does not use it.
        f processor = f.a_2;
        switch (this.a_2) {
            case 0:
                // If the class is already in the set, the step is skipped without running. Any
                // Throwable is passed to the handler with that class and not rethrown.
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.contains(c.class)) {
                    try {
                        c.a_2.c(this.b, this.c_2);
                        return;
                    } catch (Throwable th) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, c.class);
                        return;
                    }
                }
                return;
            default:
                if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.contains(com.facebook.appevents.ondeviceprocessing.a.class)) {
                    try {
                        // A single-element immutable list wraps the one event for the call.
                        List<e> events = Collections.singletonList(this.c_2);
                        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.contains(f.class)) {
                            try {
                                processor.b(com.facebook.appevents.ondeviceprocessing.c.CUSTOM_APP_EVENTS, this.b, events);
                                return;
                            } catch (Throwable th) {
                                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, f.class);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable th2) {
                        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th2, com.facebook.appevents.ondeviceprocessing.a.class);
                        return;
                    }
                }
                return;
        }
    }
}
