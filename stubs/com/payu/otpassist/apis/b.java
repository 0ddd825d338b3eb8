// Stand-in for PayU OTP Assist's API caller; the OTP Assist service can't be reached here, so c sends nothing.
package com.payu.otpassist.apis;

public final class b {
    public static final b a = new b();
    // Attempts made for the pending request.
    public static int d;
    // Last response of the pending request.
    public static Object f;
    // The pending request.
    public static Object i;

    public void c(Object request) {
    }
}
