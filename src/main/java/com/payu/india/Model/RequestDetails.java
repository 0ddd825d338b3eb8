/*
 * Starts a Firebase app at run time from a JSON config string and then fetches the messaging
 * token. startFirebase needs activity set first, requires project_id, mobilesdk_app_id and
 * api_key, and treats firebase_url as optional. On the main thread it stores the token in the
 * static fcmToken and passes it to b.p under Constant.FCM_TOKEN.
 */
package com.payu.india.Model;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.util.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.internal.operators.observable.b;

/**
 * kind 8 starts Firebase from the store's Google services config and keeps the messaging token
 * in fcmToken.
 * Other roles: the customer details of a PayU PaymentRequest (payload holds the details JSON, which
 * payload() gives), and the OTP-assist view model's transaction details (held only).
 */
public final class RequestDetails {
    /**
     * Static and null until the first token arrives; a later token replaces it for every reader.
     */
    public static String fcmToken;

    public final int kind;
    public final boolean flag;
    public Object payload;
    public MainActivity activity;

    public RequestDetails(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public Object payload() {
        return payload;
    }

    public void startFirebase(String config) {
        try {
            // Malformed text or a missing required key throws JSONException before initializeApp.
            // For example, a config without api_key only logs, and Firebase is left as it was.
            JSONObject json = new JSONObject(config);
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(json.getString("project_id"))
                    .setApplicationId(json.getString("mobilesdk_app_id"))
                    .setApiKey(json.getString("api_key"))
                    .setDatabaseUrl(json.optString("firebase_url", null))
                    .build();
            // Registers the default app, and FirebaseApp throws IllegalStateException if one
            // already exists, so this must run at most once per process.
            FirebaseApp.initializeApp(activity, options);
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, token -> {
                fcmToken = token;
                b.p(Constant.FCM_TOKEN, token);
                Log.d("RequestDetails", "GENERATED_FCM_TOKEN: " + token);
            });
        } catch (JSONException e) {
            Log.e("RequestDetails", "Bad Google services config: " + e.getMessage());
        }
    }
}
