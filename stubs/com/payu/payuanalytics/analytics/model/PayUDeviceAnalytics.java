// Stand-in for PayU Analytics' device-details logger.
package com.payu.payuanalytics.analytics.model;

public class PayUDeviceAnalytics extends BaseAnalytics {
}
