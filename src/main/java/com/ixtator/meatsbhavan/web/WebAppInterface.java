/*
 * Exposes methods that JavaScript in the main activity's WebView can call, since each is marked
 * @JavascriptInterface. The page can use them to check location permission, open chat for an
 * order, send the push token to the server, share text, and start a PayU or Razorpay payment.
 * These calls arrive off the UI thread, so script replies to the page are posted with
 * runOnUiThread. Other calls start activities or enqueue Retrofit calls on apiService. Both
 * payment paths write order ids into static fields of Constant, so that state is shared across
 * calls. openRazorpayCheckout is a separate static step that takes an order id and opens Razorpay
 * Checkout from the activity.
 */
package com.ixtator.meatsbhavan.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.ixtator.meatsbhavan.api.ApiService;
import com.ixtator.meatsbhavan.ui.BaseTextWatcherActivity;
import com.ixtator.meatsbhavan.ui.GeolocationRunnable;
import com.ixtator.meatsbhavan.ui.MainActivity;
import com.ixtator.meatsbhavan.ui.PayUActivity;
import com.ixtator.meatsbhavan.ui.RetryRunnable;
import com.ixtator.meatsbhavan.util.Constant;
import com.google.firebase.messaging.q;
import com.razorpay.Checkout;

import io.reactivex.internal.operators.observable.b;
import io.reactivex.internal.operators.observable.PushTokenCallback;

import org.json.JSONObject;

import retrofit2.Call;

public final class WebAppInterface {
    private static final String TAG = "WebAppInterface";

    /**
     * The activity supplies the Context for intents and permission checks and the UI thread for
     * posting. openRazorpayCheckout reaches the activity through this field.
     */
    public final MainActivity mainActivity;
    public final ApiService apiService;

    public WebAppInterface(MainActivity mainActivity, ApiService apiService) {
        this.mainActivity = mainActivity;
        new b(mainActivity);
        this.apiService = apiService;
    }

    @JavascriptInterface
    public void checkLocationPermission() {
        Log.d(TAG, "checkLocationPermission called from JavaScript");
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone reports false.
        boolean hasPermission = mainActivity.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Log.d(TAG, "Location permission status: " + hasPermission);

        // The boolean is spliced in as the literal true or false. The page handler is called only
        // when it exists, so a page without onLocationPermissionChecked gets no script error.
        final String js = "if(window.onLocationPermissionChecked) { " +
                "window.onLocationPermissionChecked(" + hasPermission + "); " +
                "}";

        // JavaScript interface calls run on a WebView background thread, so the script is handed
        // to a runnable posted to the UI thread.
        mainActivity.runOnUiThread(new RetryRunnable(mainActivity, js, 1));
    }

    @JavascriptInterface
    public void forceLocationPermission() {
        Log.d(TAG, "forceLocationPermission called from JavaScript - attempting to trigger geolocation");
        mainActivity.runOnUiThread(new GeolocationRunnable(mainActivity, 4));
    }

    @JavascriptInterface
    public void requestLocationPermission() {
        Log.d(TAG, "requestLocationPermission called from JavaScript");
    }

    @JavascriptInterface
    public void initiateChatForSingleOrder(String userId, String orderId) {
        Log.d(TAG, "initiateChatForSingleOrder: " + userId + orderId);
        // The extras use plain string keys, so any reader must ask for exactly ORDER_ID and
        // USER_ID.
        Intent intent = new Intent(mainActivity, BaseTextWatcherActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("USER_ID", userId);
        mainActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void registerFcm(String userId) {
        Log.d(TAG, "registerFcm: " + userId);
        String token = b.j("FCM_TOKEN");
        Log.d(TAG, "SendFcmTokenToServer: " + userId + "\n" + " Generated Token" + token);
        // No request is made when the token string is empty.
        if (!token.isEmpty()) {
            apiService.updateUserPushToken(userId, token).enqueue(new PushTokenCallback(3));
        }
    }

    @JavascriptInterface
    public void shareDataThroughIntent(String msg) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        mainActivity.startActivity(Intent.createChooser(sendIntent, ""));
    }

    @JavascriptInterface
    public void startPayuProcess(String txnId, String amount, String name, String email, String phone) {
        Log.d("PayU>", txnId);
        // UNIQUE_ORDER_ID is static and startRazorpaySdkProcess also writes it, so it holds the id
        // of whichever payment flow started last.
        Constant.UNIQUE_ORDER_ID = txnId;
        Intent payUPage = new Intent(mainActivity, PayUActivity.class);
        payUPage.putExtra("txnId", txnId);
        payUPage.putExtra("amount", amount);
        payUPage.putExtra("name", name);
        payUPage.putExtra("email", email);
        payUPage.putExtra("phone", phone);
        // The request code marks this launch when the result comes back to the activity.
        mainActivity.startActivityForResult(payUPage, MainActivity.REQUEST_CODE_START_PAYMENT);
    }

    @JavascriptInterface
    public void startRazorpaySdkProcess(String ID, String uniqueOrderId, String name, String email, String phone) {
        // Both ids are stored before the network call, so they are set even when order creation
        // later fails.
        Constant.ID = ID;
        Constant.UNIQUE_ORDER_ID = uniqueOrderId;
        Log.d(TAG, "ID: " + ID + "UNIQUE ORDER ID: " + uniqueOrderId);
        Log.d(TAG, "startRazorpaySdkProcess: " + b.j("razorpayKeyId"));
        Log.d(TAG, "CurrencyId: " + b.j("currencyId"));
        Log.d(TAG, "Name: " + name);
        Log.d(TAG, "Email: " + email);
        Log.d(TAG, "Phone: " + phone);
        Call<Object> orderCall = apiService.createRazorpayOrder(ID);
        // The callback's fields are all filled before enqueue, so they are in place before any
        // response can be delivered to it. This interface goes into field d.
        q orderCallback = new q();
        orderCallback.d = this;
        orderCallback.name = name;
        orderCallback.email = email;
        orderCallback.c = phone;
        orderCall.enqueue(orderCallback);
    }

    /**
     * The method is static and uses the interface only to reach its activity for Checkout.open.
     */
    public static void openRazorpayCheckout(WebAppInterface webInterface, String orderId, String name, String email, String phone) {
        // Stored values carry one extra character at each end, which is dropped here
        String currency = b.j("currencyId").substring(1, b.j("currencyId").length() - 1);
        String razorpayKeyId = b.j("razorpayKeyId").substring(1, b.j("razorpayKeyId").length() - 1);
        String storeName = b.j("storeName").substring(1, b.j("storeName").length() - 1);
        // The path is appended to Constant.BASE_URL with no separator added.
        final String productImageUrl = Constant.BASE_URL.concat("assets/img/favicons/favicon-512x512.png");
        Checkout co = new Checkout();
        co.setKeyID(razorpayKeyId);

        MainActivity activity = webInterface.mainActivity;
        try {
            JSONObject options = new JSONObject();
            options.put("name", storeName);
            options.put("image", productImageUrl);
            options.put("order_id", orderId);
            options.put("currency", currency);
            options.put("prefill.name", name);
            options.put("prefill.email", email);
            options.put("prefill.contact", phone);
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            options.put("theme", "light");
            options.put("modal", true);
            options.put("modal_backdrop", true);
            options.put("modal_backdrop_close", true);
            options.put("modal_escape_key", true);
            options.put("modal_click_outside", true);
            // If building the options or opening Checkout throws, the error is only logged and no
            // checkout appears. Nothing is reported back to the page from this method.
            co.open(activity, options);
        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }
}
