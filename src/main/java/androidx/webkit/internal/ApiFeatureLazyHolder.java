/*
 * Copies the provider's feature names into a set once, when the class first loads, so every
 * ApiFeature check reads that same set instead of asking the provider again.
 */
package androidx.webkit.internal;

import java.util.Arrays;
import java.util.HashSet;

public abstract class ApiFeatureLazyHolder {

    public static final HashSet WEBVIEW_APK_FEATURES;

    static {
        // Filled once when this class loads; duplicate names from getSupportedFeatures() collapse into one entry.
        WEBVIEW_APK_FEATURES = new HashSet<>(Arrays.asList(WebViewGlueCommunicator.FACTORY.getSupportedFeatures()));
    }
}
