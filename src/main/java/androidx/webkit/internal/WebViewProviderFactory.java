/*
 * Contract for the provider that WebViewGlueCommunicator selects: a list of feature names and a
 * converter, each read once by its lazy holder class.
 */
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {

    /**
     * Returns feature names, which ApiFeatureLazyHolder copies into a set.
     */
    String[] getSupportedFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

}
