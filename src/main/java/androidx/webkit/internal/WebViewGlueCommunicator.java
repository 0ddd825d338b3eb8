/*
 * Chooses, once per class load, the WebViewProviderFactory that the feature and converter holders
 * read through FACTORY. It takes the InvocationHandler from com.facebook.internal.security.b.e()
 * and passes it to castToSuppLibClass with WebViewProviderFactoryBoundaryInterface. It then builds
 * a DispatchAdapter with 7 around the result, while a ClassNotFoundException picks the empty
 * fallback instead.
 */
package androidx.webkit.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewGlueCommunicator {

    public static final WebViewProviderFactory FACTORY;

    static {
        WebViewProviderFactory provider;
        // A missing class falls back to IncompatibleApkWebViewProviderFactory, while other reflection errors stop class loading.
        try {
            // Any of the caught exceptions may come from these two calls, and which catch runs
            // decides between failing to load and using the fallback.
            InvocationHandler boundaryInvocationHandler = com.facebook.internal.security.b.e();
            Object instance = org.chromium.support_lib_boundary.util.a.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, boundaryInvocationHandler);
            provider = new com.payu.payuanalytics.analytics.network.DispatchAdapter(7, (WebViewProviderFactoryBoundaryInterface) instance);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Thrown from a static initializer, this reaches the first user of WebViewGlueCommunicator as
            // ExceptionInInitializerError.
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // The WebView provider offers no support library glue
            provider = new IncompatibleApkWebViewProviderFactory();
        }

        // Both branches create a new object, so FACTORY is non-null once loading succeeds.
        FACTORY = provider;
    }
}
