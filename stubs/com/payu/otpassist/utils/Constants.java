// Stand-in for PayU OTP Assist's analytics keys and event values.
package com.payu.otpassist.utils;

public final class Constants {
    public static String EVENT_KEY = "event_key";
    public static String VALUE = "value";
    public static String TIMESTAMP = "timestamp";
    public static String VERSION_CODE = "version_code";
    public static String PAYMENT_OPTION = "payment_option";
    public static String NATIVE_FLOW = "native_flow";
    public static String WEB_FLOW_THROUGH_ISSUER_URL = "web_flow_through_issuer_url";
    public static String WEB_FLOW_THROUGH_ACS_TEMPLATE = "web_flow_through_acs_template";
    public static String OTP_ASSIST_SHOULD_HANDLE_FALLBACK = "otp_assist_should_handle_fallback";
    public static String OTP_SUBMIT_MANUALLY = "otp_submit_manually";
    public static String OTP_SUBMIT_AUTO = "otp_submit_auto";
    public static String OTP_RESEND = "otp_resend";
}
