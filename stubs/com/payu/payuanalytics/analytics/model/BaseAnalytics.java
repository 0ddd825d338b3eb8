// Stand-in for PayU Analytics' event uploader; nothing is uploaded here, so upload results change nothing.
package com.payu.payuanalytics.analytics.model;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class BaseAnalytics {
    // Where events would be posted, and the headers sent with them.
    public String url;
    public Map<String, String> headers = new HashMap<>();

    public void onEventsLoggedSuccessful(okhttp3.Response response) {
    }

    public void onEventsLoggedFailed() {
    }

    // Events are not kept or sent here.
    public void log(String event) {
    }

    // The builder already carries URL, headers and body; it is returned as it is.
    public Request.Builder getRequest(Request.Builder builder, String body) {
        return builder;
    }
}
