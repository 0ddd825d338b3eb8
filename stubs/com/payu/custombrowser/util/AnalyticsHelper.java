// Stand-in for PayU CustomBrowser's analytics event builder: one JSON object of the given values.
package com.payu.custombrowser.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsHelper {
    public static String buildAnalyticsData(Context context, String key, String value, String label,
            String merchantKey, String transactionId, String page) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key);
            event.put("value", value);
            event.put("label", label);
            event.put("merchant_key", merchantKey);
            event.put("txnid", transactionId);
            event.put("page", page);
        } catch (JSONException e) {
            return "{}";
        }
        return event.toString();
    }
}
