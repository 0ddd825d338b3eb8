// Stand-in for PayU OTP assist's response readers, merged under a Facebook short name (obfuscated ml.h).
package com.facebook.appevents.ml;

import com.google.firebase.messaging.q;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class h {
    // Reads an initiate-payment response: metaData (reference id, status, result), result (OTP
    // submit URL, the bank page and its ACS template), convenienceFee and sdkLessFlow.
    public static q a(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        q parsed = new q();
        JSONObject meta = json.optJSONObject("metaData");
        if (meta != null) {
            com.payu.india.Model.h status = new com.payu.india.Model.h();
            status.a = text(meta, "referenceId");
            status.b = text(meta, "txnStatus");
            status.c = text(meta, "unmappedStatus");
            parsed.metaData = status;
        }
        JSONObject result = json.optJSONObject("result");
        if (result != null) {
            com.payu.gpay.intent.a bankPage = new com.payu.gpay.intent.a();
            bankPage.a_2 = text(result, "acsTemplate");
            bankPage.c = text(result, "otpPostUrl");
            bankPage.d = text(result, "issuerUrl");
            JSONObject post = result.optJSONObject("issuerPostData");
            if (post != null) {
                com.payu.india.Model.h postData = new com.payu.india.Model.h();
                postData.a = text(post, "MD");
                postData.b = text(post, "PaReq");
                postData.c = text(post, "TermUrl");
                bankPage.b_2 = postData;
            }
            parsed.result = bankPage;
        }
        JSONObject fee = json.optJSONObject("convenienceFee");
        if (fee != null) {
            com.payu.india.Model.fetchConvenienceFee.ConvenienceFee feePart = new com.payu.india.Model.fetchConvenienceFee.ConvenienceFee();
            feePart.showDialog = fee.optBoolean("showDialog");
            feePart.amount = text(fee, "amount");
            feePart.currency = text(fee, "currency");
            parsed.c = feePart;
        }
        JSONObject sdkLess = json.optJSONObject("sdkLessFlow");
        if (sdkLess != null) {
            com.payu.otpassist.models.SdkLessFlowData data = new com.payu.otpassist.models.SdkLessFlowData();
            data.payload = text(sdkLess, "payload");
            parsed.d = data;
        }
        return parsed;
    }

    private static String text(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    // Joins the request map back into a "key=value&..." body.
    public static String b(Map<String, String> request) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : request.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return body.toString();
    }

    // Reads a resend-OTP response.
    public static Parsed d(String response) throws JSONException {
        return new Parsed(new JSONObject(response));
    }

    // Reads a submit-OTP response.
    public static Parsed e(String response) throws JSONException {
        return new Parsed(new JSONObject(response));
    }

    public static final class Parsed {
        public final OtpResponse a;

        Parsed(JSONObject json) {
            this.a = new OtpResponse(json);
        }
    }

    public static final class OtpResponse {
        public final OtpResult result;
        public final String message;

        OtpResponse(JSONObject json) {
            JSONObject resultJson = json.optJSONObject("result");
            this.result = resultJson == null ? null : new OtpResult(resultJson);
            this.message = json.has("message") && !json.isNull("message") ? json.optString("message") : null;
        }
    }

    public static final class OtpResult {
        public final String status;
        public final Integer attemptsLeft;

        OtpResult(JSONObject json) {
            this.status = json.has("status") && !json.isNull("status") ? json.optString("status") : null;
            this.attemptsLeft = json.has("attemptsLeft") && !json.isNull("attemptsLeft") ? json.optInt("attemptsLeft") : null;
        }
    }
}
