/*
 * Names one WebView feature and answers whether the installed WebView provider reports it. Every
 * instance joins the shared sValues set as it is built. isSupportedByWebView reads
 * ApiFeatureLazyHolder.WEBVIEW_APK_FEATURES, so the first check loads that holder and, through it,
 * WebViewGlueCommunicator.
 */
package androidx.webkit.internal;

import android.os.Build;

import java.util.HashSet;

public class ApiFeature {

    public static final HashSet sValues = new HashSet<>();

    public final String mInternalFeatureValue;

    public ApiFeature(String internalFeatureValue) {
        this.mInternalFeatureValue = internalFeatureValue;
        // Each instance adds itself to the static set sValues on construction.
        sValues.add(this);
    }

    /**
     * True when mInternalFeatureValue is listed in ApiFeatureLazyHolder.WEBVIEW_APK_FEATURES.
     */
    public final boolean isSupportedByWebView() {
        HashSet supported = ApiFeatureLazyHolder.WEBVIEW_APK_FEATURES;
        if (supported.contains(mInternalFeatureValue)) {
            return true;
        }

        // Only eng and userdebug builds reach the ":dev" lookup; other builds return false here.
        String buildType = Build.TYPE;
        // For example, on a userdebug build a set holding only FORCE_DARK:dev makes FORCE_DARK
        // supported, while a user build answers false for it.
        if (!"eng".equals(buildType)) {
            if (!"userdebug".equals(buildType)) {
                return false;
            }
        }

        // Debug builds also accept the ":dev" variant of the feature
        return supported.contains(mInternalFeatureValue.concat(":dev"));
    }
}
