// Stand-in for PayU Analytics' logger kinds.
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsType {
    PAYU_DEVICE_ANALYTICS
}
