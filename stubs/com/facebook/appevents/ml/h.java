// Stand-in for PayU OTP assist's response readers, merged under a Facebook short name (obfuscated ml.h).
package com.facebook.appevents.ml;

import com.google.firebase.messaging.q;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class h {
    // The initiate-payment response layout is not known here, so no payment response is read from it.
    public static q a(String response) {
        return null;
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
