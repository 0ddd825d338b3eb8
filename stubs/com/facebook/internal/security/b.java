// Stand-in for the lookup of the WebView provider's support-library glue (androidx.webkit).
package com.facebook.internal.security;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public final class b {
    public static InvocationHandler e() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Throws ClassNotFoundException when the WebView provider carries no glue, as on this host.
        Class<?> glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil");
        return (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }
}
