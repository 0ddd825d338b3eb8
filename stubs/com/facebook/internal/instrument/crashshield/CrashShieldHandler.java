// Stand-in for the Facebook SDK's crash shield: remembers the objects and classes that have crashed.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShieldHandler {
    public static Set<Object> a = Collections.synchronizedSet(new HashSet<>());

    public static void handleThrowable(Throwable e, Object o) {
        a.add(o);
    }
}
