// Stand-in for the Facebook SDK's feature manager: a feature is on when it is in the enabled set.
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class t {
    public static Set<q> enabled = EnumSet.noneOf(q.class);

    public static boolean b(q feature) {
        // Membership only; no gatekeeper lookup here.
        return enabled.contains(feature);
    }
}
