// Stand-in for Play services measurement's stored state (in memory here).
package com.google.android.gms.measurement.internal;

public class u0 {
    /** Whether a new session is due. */
    public BooleanValue m = new BooleanValue();
    /** Time of the last activity, ms. */
    public LongValue q = new LongValue();
    /** Current session number. */
    public LongValue r = new LongValue();
    /** Previous screen name. */
    public StringValue w = new StringValue();

    /** True when more than the default 30 minute session timeout has passed since the last activity. */
    public boolean z(long now) {
        return now - q.value > 1800000L;
    }

    public static class BooleanValue {
        private boolean value;

        public void a(boolean v) {
            value = v;
        }

        public boolean b() {
            return value;
        }
    }

    public static class LongValue {
        long value;

        public void b(long v) {
            value = v;
        }
    }

    public static class StringValue {
        String value;

        public String h() {
            return value;
        }
    }
}
