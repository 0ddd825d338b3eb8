// Stand-in for an obfuscated helper that turns WebView force dark off (API 29+).
package androidx.transition;

import android.webkit.WebSettings;

public final class f0 {
    @SuppressWarnings("deprecation")
    public static void l(WebSettings settings) {
        settings.setForceDark(WebSettings.FORCE_DARK_OFF);
    }
}
