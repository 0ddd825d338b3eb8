// Stand-in for PayU Analytics' event uploader; nothing is uploaded here, so upload results change nothing.
package com.payu.payuanalytics.analytics.model;

public class BaseAnalytics {
    public void onEventsLoggedSuccessful(okhttp3.Response response) {
    }

    public void onEventsLoggedFailed() {
    }
}
