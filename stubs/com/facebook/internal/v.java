// Stand-in for the Facebook SDK's server-side gatekeeper lookup; with no server, the default answers.
package com.facebook.internal;

public final class v {
    public static boolean b(String name, String applicationId, boolean defaultValue) {
        // Ignores name and id and always answers the default.
        return defaultValue;
    }
}
