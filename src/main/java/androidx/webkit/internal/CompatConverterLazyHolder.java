/*
 * Builds one shared INSTANCE on first use by passing 8 and the provider's WebkitToCompatConverter
 * to its constructor. With IncompatibleApkWebViewProviderFactory as the provider that getter
 * throws, so the first use of this holder fails with ExceptionInInitializerError.
 */
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public abstract class CompatConverterLazyHolder {

    public static final com.google.android.gms.auth.api.signin.internal.i INSTANCE;

    static {
        // Reading WebViewGlueCommunicator.FACTORY runs its initializer first if needed, and a failure
        // there also fails loading this holder.
        WebkitToCompatConverterBoundaryInterface converterBoundaryInterface = WebViewGlueCommunicator.FACTORY.getWebkitToCompatConverter();
        INSTANCE = new com.google.android.gms.auth.api.signin.internal.i(8, converterBoundaryInterface);
    }
}
