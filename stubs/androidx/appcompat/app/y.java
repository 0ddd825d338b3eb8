// Stand-in for appcompat's obfuscated helper that turns WebView safe browsing on (API 26+).
package androidx.appcompat.app;

import android.webkit.WebSettings;

public final class y {
    public static void w(WebSettings settings) {
        settings.setSafeBrowsingEnabled(true);
    }
}
