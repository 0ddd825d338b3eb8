// Stand-in for a merged string helper (obfuscated adservices.java.internal.a).
package androidx.privacysandbox.ads.adservices.java.internal;

import android.util.Log;

public final class a {
    public static String k(String first, String second) {
        return first + second;
    }

    // Logs the message prefix followed by the exception's message under the tag.
    public static void x(Throwable error, StringBuilder message, String tag) {
        message.append(error.getMessage());
        Log.d(tag, message.toString());
    }
}
