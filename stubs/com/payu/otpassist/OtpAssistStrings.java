// Stand-in for PayU OTP Assist's string resource ids. No PayU string is bundled here: the ids (in an
// unused resource type) only tell the strings apart, and lookups by them find nothing.
package com.payu.otpassist;

public final class OtpAssistStrings {
    public static int payu_auto_reading_otp = 0x7f310001;
    public static int payu_confirming_your_payment = 0x7f310002;
    public static int payu_otp_no_network = 0x7f310003;
    public static int payu_processing_your_payment = 0x7f310004;
    public static int payu_submit_otp = 0x7f310005;
}
