// Stand-in for PayU CheckoutPro's shared state: hash start times and hash listeners by hash name,
// and the lookup of a parameter in an option's extra params.
package com.payu.checkoutpro.utils;

import java.util.HashMap;

public final class CheckoutProRegistry {
    public static HashMap<String, Object> hashStartTimes = new HashMap<>();
    public static HashMap<String, Object> hashListeners = new HashMap<>();

    // Null when there are no params or no entry for the key.
    public static Object getParam(String key, HashMap<?, ?> params) {
        return params == null ? null : params.get(key);
    }
}
