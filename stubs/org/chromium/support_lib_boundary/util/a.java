// Stand-in for chromium's boundary-interface reflection helper BoundaryInterfaceReflectionUtil (obfuscated util.a).
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class a {
    // Quick-options response state PayU keeps under this short name: the latest response (c), the active
    // response (b_2), and the pending (f) and active (e) response callbacks.
    public static com.payu.base.models.PayUApiResponse c;
    public static com.payu.base.models.PayUApiResponse b_2;
    public static Object f;
    public static kotlin.jvm.functions.Function1<Object, Object> e;

    // A proxy of the interface over the handler; a null handler gives null.
    public static Object castToSuppLibClass(Class<?> iface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, handler);
    }
}
