// Stand-in for PayU UI's OLW error codes; the values are local to this stand-in and only distinct.
package com.payu.ui.model.utils;

public final class ErrorConstants {
    public static int CP_USER_BLOCKED_CODE = 9001;
    public static int CP_OTP_LIMIT_REACHED_CODE = 9002;
    public static int CP_OTP_EXPIRED_CODE = 9003;
    public static int CP_MPIN_OR_OTP_DID_NOT_MATCH = 9004;
    public static int CP_INVALID_OTP = 9005;
    public static int CP_OTP_INVALID_CODE = 9006;
    public static int CP_INVALID_OTP_LENGTH = 9007;
    public static int CP_INVALID_MPIN_LENTH_CODE = 9008;
}
