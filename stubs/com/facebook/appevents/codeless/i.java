// Stand-in for a merged helper (obfuscated codeless.i): builds an analytics event string and reads a
// "key=value&..." payment payload into a map.
package com.facebook.appevents.codeless;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class i {
    public static String b(Context context, String key, String value, String merchantKey, String txnId, String level) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key);
            event.put("value", value);
            event.put("merchant_key", merchantKey);
            event.put("txnid", txnId);
            event.put("level", level);
            event.put("package_name", context == null ? null : context.getPackageName());
        } catch (JSONException ignored) {
        }
        return event.toString();
    }

    public static HashMap<String, String> i(String payload) {
        HashMap<String, String> map = new HashMap<>();
        if (payload == null) {
            return map;
        }
        for (String pair : payload.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
