/*
 * Declares the store's HTTP endpoints for Retrofit: the GET calls return the body as a String and
 * the POST calls an untyped Object. Each method only builds a Call that must still be enqueued or
 * executed. Paths have no leading slash, so they resolve against the Retrofit base URL.
 */
package com.ixtator.meatsbhavan.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("api/setting")
    Call<String> getSetting(@Query("key") String key);

    @GET("api/google-services")
    Call<String> getGoogleServicesConfig();

    @FormUrlEncoded
    @POST("api/push-token")
    Call<Object> updateUserPushToken(@Field("user_id") String userId, @Field("push_token") String pushToken);

    @FormUrlEncoded
    @POST("api/payu/confirm")
    Call<Object> processPayUPayment(@Field("txnid") String txnId);

    @FormUrlEncoded
    @POST("api/razorpay/order")
    Call<Object> createRazorpayOrder(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/razorpay/confirm")
    Call<Object> processRazorpayPayment(@Field("id") String id, @Field("razorpay_order_id") String orderId,
                                        @Field("razorpay_payment_id") String paymentId,
                                        @Field("razorpay_signature") String signature);
}
