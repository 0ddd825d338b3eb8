// Stand-in for the statics PayU OTP assist keeps under a Facebook short name (obfuscated internal.e):
// the merchant's callback (b_2) and the OTP-assist settings (c).
package com.facebook.appevents.internal;

public final class e {
    public static OtpAssistCallback b_2;
    public static OtpAssistConfig c;

    public interface OtpAssistCallback {
        Boolean shouldHandleFallback(Object acsRequest);

        void onError(String code, String message);

        void onPaymentFailure(String merchantResponse, String payuResponse);

        void onPaymentSuccess(String merchantResponse, String payuResponse);

        void onPaymentInitiate(String response);
    }

    public static class OtpAssistConfig {
        public String paymentUrl;
        public boolean shouldShowSecureWebView;
        public boolean isSdkLessFlow;
        public boolean shouldVibrateAfterPaymentSuccess;
    }
}
