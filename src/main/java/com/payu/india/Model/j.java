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
 * in d.
 * Stand-in roles: the customer details of a PayU PaymentRequest (b_2 holds the details JSON, which
 * m() gives), and the OTP-assist view model's transaction details (held only).
 */
public final class j {
    public static String d;

    public final int a;
    public final boolean e;
    public Object b_2;
    public MainActivity c;

    public j(int kind, boolean flag) {
        this.a = kind;
        this.e = flag;
    }

    public Object m() {
        return b_2;
    }

    public void a(String config) {
        try {
            JSONObject json = new JSONObject(config);
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setProjectId(json.getString("project_id"))
                    .setApplicationId(json.getString("mobilesdk_app_id"))
                    .setApiKey(json.getString("api_key"))
                    .setDatabaseUrl(json.optString("firebase_url", null))
                    .build();
            FirebaseApp.initializeApp(c, options);
            FirebaseMessaging.getInstance().getToken().c(com.google.android.gms.tasks.j.a, token -> {
                d = token;
                b.p(Constant.FCM_TOKEN, token);
                Log.d("j", "GENERATED_FCM_TOKEN: " + token);
            });
        } catch (JSONException e) {
            Log.e("j", "Bad Google services config: " + e.getMessage());
        }
    }
}
