// Stand-in for Play services measurement's session component: storage, log and event logger of one scion.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

public class c3 {
    /** The scion (an f1) this component belongs to. */
    public Object a_2 = new f1();
    private final u0 storage = new u0();
    private final Logger logger = new Logger();
    private final EventLogger events = new EventLogger();

    /** Worker-thread check; nothing to check here. */
    public void u() {
    }

    /** Initialised check; nothing to check here. */
    public void B() {
    }

    public u0 s() {
        return storage;
    }

    public Logger c() {
        return logger;
    }

    public EventLogger v() {
        return events;
    }

    public static class Logger {
        public LevelWriter n = new LevelWriter();
    }

    /** Writes measurement log lines to logcat under the FA tag. */
    public static class LevelWriter {
        public void d(String message) {
            Log.d("FA", message);
        }

        public void c(Object value, String message) {
            Log.d("FA", message + ": " + value);
        }
    }

    /** No analytics upload exists here: events and user properties are dropped. */
    public static class EventLogger {
        public void B(long timestamp, Bundle params, String origin, String name) {
        }

        public void C(long timestamp, Object value, String origin, String name) {
        }
    }
}
