// Stand-in for the Facebook SDK's crash shield under its short name; shares CrashShieldHandler's set.
package com.facebook.internal.instrument.crashshield;

import java.util.Set;

public final class a {
    public static Set<Object> a_2 = CrashShieldHandler.a;

    public static void a(Throwable e, Object o) {
        CrashShieldHandler.handleThrowable(e, o);
    }
}
