// Stand-in for chromium's boundary-interface reflection helper BoundaryInterfaceReflectionUtil (obfuscated util.a).
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class a {
    // Quick-options response state PayU keeps under this short name: the latest response, the active
    // response, and the pending and active response callbacks.
    public static com.payu.base.models.PayUApiResponse latestResponse;
    public static com.payu.base.models.PayUApiResponse activeResponse;
    public static Object pendingResponseCallback;
    public static kotlin.jvm.functions.Function1<Object, Object> activeResponseCallback;

    // A proxy of the interface over the handler; a null handler gives null.
    public static Object castToSuppLibClass(Class<?> iface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, handler);
    }
}
