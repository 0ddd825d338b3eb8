// Stand-in for PayU UI's resource ids; no PayU resource is bundled here, so lookups by these ids find nothing.
package com.payu.ui;

public final class R {
    public static final class id {
        public static int ivPaymentOptionIcon = 0x7f0a0600;
        public static int ivBank = 0x7f7f0001;
        public static int ivBankDownClose = 0x7f7f0002;
        public static int ivGvSettings = 0x7f7f0003;
        public static int tvGlobalVaultPhoneNumber = 0x7f7f0004;
        public static int tvTimer = 0x7f7f0005;
        public static int tv_otm_subtitle = 0x7f7f0006;
        public static int tv_otm_title = 0x7f7f0007;
    }

    public static final class string {
        public static int close_this_tab_and_retry = 0x7f7f0008;
        public static int closing_this_tab_please_wait = 0x7f7f0009;
        public static int facing_issue_while_setting_up_mpin = 0x7f7f000a;
        public static int mpin_is_successfully_set = 0x7f7f000b;
        public static int otp_verification_limit_exhausted_please_try_again = 0x7f7f000c;
        public static int payu_cancel_payment_confirmation = 0x7f7f000d;
        public static int payu_choose_currency_to_pay = 0x7f7f000e;
        public static int payu_confirm = 0x7f7f000f;
        public static int payu_couldnt_fetch_details = 0x7f7f0010;
        public static int payu_equivalent_to_amount = 0x7f7f0011;
        public static int payu_mobile_not_eligible_error = 0x7f7f0012;
        public static int payu_no_saved_options = 0x7f7f0013;
        public static int payu_offer_applied_text = 0x7f7f0014;
        public static int payu_offer_not_applicable_on_this = 0x7f7f0015;
        public static int payu_or_phone_number = 0x7f7f0016;
        public static int payu_otp_attempts = 0x7f7f0017;
        public static int payu_pay_by_upi_id = 0x7f7f0018;
        public static int payu_please_try_again = 0x7f7f0019;
        public static int payu_please_try_another_payment = 0x7f7f001a;
        public static int payu_resend_otp = 0x7f7f001b;
        public static int payu_setup_otm = 0x7f7f001c;
        public static int payu_setup_otm_message = 0x7f7f001d;
        public static int payu_skip = 0x7f7f001e;
        public static int payu_tpv_info_summary = 0x7f7f001f;
        public static int payu_unlock_more_offers_for_you = 0x7f7f0020;
        public static int payu_unlock_saved_options = 0x7f7f0021;
        public static int payu_unlock_your_personalised_rewards = 0x7f7f0022;
        public static int payu_unlock_your_saved_options_and_more_offers = 0x7f7f0023;
        public static int payu_view_all = 0x7f7f0024;
        public static int payu_view_your_saved = 0x7f7f0025;
        public static int resend_otp_in_sec = 0x7f7f0026;
    }

    public static final class drawable {
        public static int ic_hexagonal_warning_red = 0x7f7f0027;
        public static int payu_add_icon = 0x7f7f0028;
        public static int payu_all_currencies = 0x7f7f0029;
        public static int payu_rewards = 0x7f7f002a;
        public static int payu_success_icon = 0x7f7f002b;
        public static int payu_upi = 0x7f7f002c;
        public static int verification = 0x7f7f002d;
    }

    public static final class color {
        public static int one_payu_colorPrimary = 0x7f7f002e;
        public static int payu_color_0065ff = 0x7f7f002f;
        public static int payu_color_E8EDF7 = 0x7f7f0030;
        public static int payu_color_F7E8E8 = 0x7f7f0031;
        public static int payu_color_FCE9E9 = 0x7f7f0032;
        public static int payu_color_de350b = 0x7f7f0033;
    }

    public static final class layout {
        public static int globalvault_bottomsheet = 0x7f7f0034;
        public static int load_and_pay_bottom_sheet = 0x7f7f0035;
    }
}
