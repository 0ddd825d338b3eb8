// Stand-in for PayU Analytics' merchant event logger.
package com.payu.payuanalytics.analytics.model;

public class PayUAnalytics extends BaseAnalytics {
}
