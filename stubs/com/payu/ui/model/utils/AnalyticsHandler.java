// Stand-in for PayU UI's Kibana log sender; no analytics upload here.
package com.payu.ui.model.utils;

import android.content.Context;

import org.json.JSONObject;

public final class AnalyticsHandler {
    public static void logKibanaData(Context context, JSONObject data) {
    }
}
