// Stand-in for the PayU base SDK's checkout-wide state (offers, quick pay, device id).
package com.payu.base.models;

import java.util.ArrayList;

public final class InternalConfig {
    public static OfferInfo userSelectedOfferInfo;
    public static SelectedOfferInfo selectedOfferInfo;
    public static boolean isPaymentOptionSelected;
    public static ArrayList<String> noCostEmi;
    public static ArrayList<String> offerBankListEmi;
    public static ArrayList<UserAccountInfo> userAccountInfoList;
    public static boolean isQuickPayEnabled;
    public static boolean isOfferEnabled;
    public static boolean isUserPersonalizedOffersAvailable;
    public static boolean isRetryTxn;
    public static boolean isAdsEnabled;
    public static String deviceId;

    private InternalConfig() {
    }

    public static boolean isQuickPayEnabled() {
        return isQuickPayEnabled;
    }

    public static boolean isOfferEnabled() {
        return isOfferEnabled;
    }

    public static boolean isUserPersonalizedOffersAvailable() {
        return isUserPersonalizedOffersAvailable;
    }

    public static boolean isRetryTxn() {
        return isRetryTxn;
    }
}
