// Stand-in for the Facebook SDK's advanced-matching rule store: rule name to rule.
package com.facebook.appevents.aam;

import java.util.HashMap;
import java.util.Map;

public final class c {
    private static final Map<String, Object> rules = new HashMap<>();

    public static Map<String, Object> a() {
        return rules;
    }
}
