/*
 * Shared preference keys, request codes and URLs for the app; @Keep stops shrinking from removing
 * or renaming the class. BASE_URL, ANLIVER_BASE_URL, ID and UNIQUE_ORDER_ID are mutable statics,
 * so any code can change them at runtime, and readers see whatever value is current.
 */
package com.ixtator.meatsbhavan.util;

import androidx.annotation.Keep;

@Keep
public class Constant {

    public static String ID;
    public static final String HASH = "#";
    public static final int REQUEST_FINE_LOCATION = 100;
    public static final String API_BASE_URL = "https://app.store.example";

    /**
     * The web client compares failing URLs with this value using equals and startsWith, so its
     * exact text decides which 404s reload.
     */
    public static String BASE_URL = "BASE_URL";
    public static final int REQUEST_FOR_GPS = 101;
    public static final String ANLIVER = "anLiver";
    public static String ANLIVER_BASE_URL = "anLiverBaseUrl";
    public static final String ANLIVER_CHECKED = "anLiveChecked";

    public static String UNIQUE_ORDER_ID;

    // In-app update constants
    public static final int APP_UPDATE_REQUEST_CODE = 102;

    public static final String BASE_URL_LICENSE = "";
    /**
     * These two strings are the same keys passed to b.p and b.j in the store-colour callback and
     * the URL override.
     */
    public static final String STORE_COLOR = "storeColor";
    public static final String INTENT_DOMAINS = "intentDomains";
    public static final String TOKEN_AVAILABLE = "TOKEN_AVAILABLE";
    public static final String FCM_TOKEN = "FCM_TOKEN";
}
