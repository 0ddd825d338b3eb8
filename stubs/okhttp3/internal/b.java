// Stand-in for okhttp's internal utilities (obfuscated internal.b): the empty byte array and timeout check.
package okhttp3.internal;

import java.util.concurrent.TimeUnit;

public final class b {
    public static byte[] a_2 = new byte[0];

    /** The duration in milliseconds, which must be non-negative and fit an int. */
    public static int b(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
