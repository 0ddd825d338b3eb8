// Stand-in for okhttp's internal utilities (obfuscated internal.b): the empty byte array and timeout check.
package okhttp3.internal;

import java.util.concurrent.TimeUnit;

public final class b {
    public static byte[] a_2 = Util.EMPTY_BYTE_ARRAY;

    /** The duration in milliseconds, which must be non-negative and fit an int. */
    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
