// Stand-in for Play services measurement's scion (the measurement instance of the app).
package com.google.android.gms.measurement.internal;

public class f1 {
    private final SessionReset reset = new SessionReset();

    /** Collection is enabled, as by default. */
    public boolean j() {
        return true;
    }

    public SessionReset o() {
        return reset;
    }

    public static class SessionReset {
        /** Called when a session timed out; no per-session state is kept here. */
        public void D() {
        }
    }
}
