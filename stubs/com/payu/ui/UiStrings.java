// Stand-in for PayU UI's static copies of its R.string ids.
package com.payu.ui;

public final class UiStrings {
    public static int otp_verification_limit_exhausted_please_try_again = R.string.otp_verification_limit_exhausted_please_try_again;
    public static int payu_choose_currency_to_pay = R.string.payu_choose_currency_to_pay;
    public static int payu_couldnt_fetch_details = R.string.payu_couldnt_fetch_details;
    public static int payu_equivalent_to_amount = R.string.payu_equivalent_to_amount;
    public static int payu_mobile_not_eligible_error = R.string.payu_mobile_not_eligible_error;
    public static int payu_offer_not_applicable_on_this = R.string.payu_offer_not_applicable_on_this;
    public static int payu_or_phone_number = R.string.payu_or_phone_number;
    public static int payu_otp_attempts = R.string.payu_otp_attempts;
    public static int payu_pay_by_upi_id = R.string.payu_pay_by_upi_id;
    public static int payu_please_try_again = R.string.payu_please_try_again;
    public static int payu_resend_otp = R.string.payu_resend_otp;
    public static int payu_setup_otm = R.string.payu_setup_otm;
    public static int payu_setup_otm_message = R.string.payu_setup_otm_message;
    public static int resend_otp_in_sec = R.string.resend_otp_in_sec;
    public static int closing_this_tab_please_wait = R.string.closing_this_tab_please_wait;
}
