// Stand-in for PayU OTP Assist's API caller; the OTP Assist service can't be reached here, so send sends nothing.
package com.payu.otpassist.apis;

public final class ApiCaller {
    public static final ApiCaller INSTANCE = new ApiCaller();
    // Attempts made for the pending request.
    public static int attempts;
    // Last response of the pending request.
    public static Object lastResponse;
    // The pending request.
    public static Object pendingRequest;

    public void send(Object request) {
    }
}
