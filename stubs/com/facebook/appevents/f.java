// Stand-in for the Facebook SDK's app-events collection, keyed by access-token/app-id pair.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class f {
    private final HashMap<b, List<Object>> events = new HashMap<>();

    public synchronized Set<b> e() {
        return events.keySet();
    }
}
