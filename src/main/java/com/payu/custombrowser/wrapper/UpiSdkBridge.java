/*
 * Bridges the browser to a UPI SDK that may be absent. initUpiWrapper loads
 * com.payu.upisdk.UpiWrapper by name and constructs it with this bridge's invocation handler.
 * checkPaymentAvailability then calls that wrapper by reflection and logs an analytics event for
 * availability or its absence. The same untyped fields also serve a builder path, where
 * setRegistrationStatus and build treat them as installation fields and cast them to the types the
 * entry constructor takes. The SDK paths log failures rather than throwing; build throws when
 * required fields are unset.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.content.Context;

import com.facebook.appevents.h;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.util.AnalyticsHelper;
import com.payu.custombrowser.util.CustomBrowserLogger;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class UpiSdkBridge {
    public Object analyticsLogger;
    public Object callback;
    public Object expiresInSecs;
    public Object installationId;
    public Object invocationHandler;
    public Object tokenCreationEpochInSecs;
    public Object upiWrapper;

    public UpiSdkBridge() {
        // One handler is created per bridge and passed to every wrapper that initUpiWrapper
        // constructs.
        invocationHandler = new UpiInvocationHandler(0, this);
    }

    public void checkPaymentAvailability(Activity activity, String requestKey, String requestExtras,
            String requestOption, String paymentType) {
        CustomBrowserLogger.log("paymentType " + paymentType);
        BaseAnalytics analytics = h.a(activity);
        CustomBrowserConfig config = CustomBrowserConfig.SINGLETON;
        if (config.getPayuCustomBrowserCallback() != null) {
            this.callback = config.getPayuCustomBrowserCallback();
        }
        try {
            // The wrapper is rebuilt on each call; if loading fails, upiWrapper keeps its earlier
            // value, and a null one makes the next line throw into the catch.
            this.initUpiWrapper();
            Method method = this.upiWrapper.getClass()
                    .getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class);
            // The wrapper receives requestKey, requestOption, paymentType and requestExtras in
            // that order, which differs from this method's parameter order.
            method.invoke(this.upiWrapper, activity, requestKey, requestOption, paymentType, requestExtras);
            // This success event is logged only after invoke returns; any exception, including one
            // thrown inside the SDK method, logs the _notavailable event instead.
            analytics.log(AnalyticsHelper.buildAnalyticsData(activity, "cb_loader_type", UpiSdkBridge.class.getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            CustomBrowserLogger.log(
                    "Class Name: " + UpiSdkBridge.class.getCanonicalName() + " Exception catch " + e.getMessage());
            analytics.log(AnalyticsHelper.buildAnalyticsData(activity, "cb_loader_type", UpiSdkBridge.class.getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    public void logAnalytics(Context context, String key, String value, String label, String merchantKey, String transactionId) {
        try {
            ((PayUAnalytics) this.analyticsLogger).log(AnalyticsHelper.buildAnalyticsData(context.getApplicationContext(), key, value, label, merchantKey, transactionId, label));
        } catch (Exception e) {
            CustomBrowserLogger.log("Class analyticsLogging: key" + key + " value" + value + " " + e.getMessage());
        }

    }

    public void initUpiWrapper() {
        try {
            // Loading through this class's own loader finds the SDK only when it ships with the
            // app; otherwise the exception is logged and upiWrapper is left unchanged.
            Class<?> wrapperClass = UpiSdkBridge.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper");
            Constructor<?> constructor = wrapperClass.getDeclaredConstructor(InvocationHandler.class);
            // Needed so a non-public constructor can be invoked.
            constructor.setAccessible(true);
            this.upiWrapper = constructor.newInstance(this.invocationHandler);
            CustomBrowserLogger.log("Class Name: " + UpiSdkBridge.class.getCanonicalName() + "UpiWrapper Initiated");
        } catch (Exception e) {
            CustomBrowserLogger.log("Class Name: " + UpiSdkBridge.class.getCanonicalName() + "Exception " + e.getMessage());
        }

    }

    // Builds an installation entry from the stored fields, failing if a required one is missing.
    public com.google.firebase.installations.local.a build() {
        // Each missing field appends its name, with upiWrapper reported as registrationStatus: if
        // upiWrapper and expiresInSecs are both null, the message ends " registrationStatus
        // expiresInSecs".
        String missing = "";
        if (this.upiWrapper == null) {
            missing = " registrationStatus";
        }

        if (this.expiresInSecs == null) {
            missing = missing.concat(" expiresInSecs");
        }

        if (this.tokenCreationEpochInSecs == null) {
            missing = androidx.privacysandbox.ads.adservices.java.internal.a.k(missing, " tokenCreationEpochInSecs");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Only three fields are checked; the rest may be null, but any non-null field of the wrong
        // type causes a ClassCastException here.
        return new com.google.firebase.installations.local.a((String) this.callback,
                (com.google.firebase.installations.local.c) this.upiWrapper, (String) this.analyticsLogger,
                (String) this.installationId, (Long) this.expiresInSecs, (Long) this.tokenCreationEpochInSecs,
                (String) this.invocationHandler);
    }

    public void setRegistrationStatus(com.google.firebase.installations.local.c registrationStatus) {
        // Null is rejected at once, so an unset registrationStatus can only show up as the
        // missing-property error from build.
        if (registrationStatus != null) {
            this.upiWrapper = registrationStatus;
        } else {
            throw new NullPointerException("Null registrationStatus");
        }
    }

    /**
     * Unlike the no-argument constructor, this leaves every field null, including
     * invocationHandler.
     */
    public UpiSdkBridge(int variant) {}
}
