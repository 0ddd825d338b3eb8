/*
 * Holds two ApiFeature constants, each created once when this class loads and shared by every
 * reader.
 */
package androidx.webkit.internal;

// WebView features: safe browsing and force dark.
public abstract class WebViewFeatureInternal {

    public static final ApiFeature SAFE_BROWSING_ENABLE = new e("SAFE_BROWSING_ENABLE");
    public static final ApiFeature FORCE_DARK = new e("FORCE_DARK");
}
