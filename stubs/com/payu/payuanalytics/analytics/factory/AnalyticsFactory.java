// Stand-in for PayU Analytics' factory that hands out the logger of a kind.
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

public class AnalyticsFactory {
    public AnalyticsFactory(Context context) {
    }

    public BaseAnalytics getAnalyticsClass(AnalyticsType type) {
        // PAYU_DEVICE_ANALYTICS is the only kind there is.
        return new PayUDeviceAnalytics();
    }
}
