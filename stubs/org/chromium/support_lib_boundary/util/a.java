// Stand-in for chromium's boundary-interface reflection helper (obfuscated util.a).
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class a {
    // A proxy of the interface over the handler; a null handler gives null.
    public static Object d(Class<?> iface, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, handler);
    }
}
