/*
 * Gives an empty feature list, so with this provider every ApiFeature check answers false. Any
 * converter request throws UnsupportedOperationException, which makes CompatConverterLazyHolder
 * fail to load.
 */
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

// The provider used when the WebView has no support library glue: it offers no features.
public final class IncompatibleApkWebViewProviderFactory implements WebViewProviderFactory {

    @Override
    public String[] getSupportedFeatures() {
        return new String[0];
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
