// Stand-in for PayU UI's analytics helper: builds the event JSON; no analytics upload here.
package com.payu.ui.model.utils

import android.content.Context
import org.json.JSONObject

object AnalyticsUtils {
    fun getAnalyticsJsonWithBasicProperties(
        context: Context?,
        eventKey: String,
        packageName: String,
        className: String,
        sdkVersion: String
    ): JSONObject {
        val json = JSONObject()
        json.put("event_key", eventKey)
        json.put("package_name", packageName)
        json.put("class_name", className)
        json.put("sdk_version", sdkVersion)
        return json
    }

    // Events logged before a context is known; nothing sends them here.
    fun addLogInLogListWithoutContext(json: JSONObject) {
    }

    fun logCPCallbackEventKibana(context: Context?, type: CPCallbackType) {
    }

    fun logKibanaInfoEvent(context: Context, eventName: String, data: JSONObject, status: String) {
    }

    fun logOtpSubmission(context: Context, eventName: String, value: String) {
    }

    fun logOtpSubmissionForKibana(context: Context, eventName: String, value: String) {
    }

    fun logCheckoutScreenLoadedEvent(context: Context, loadTime: Long?) {
    }

    fun logGvDataShown(
        context: Context, eventName: String, recommendedCount: Int,
        isUserLoggedIn: Boolean, isQuickOptionsDismissed: Boolean, savedOptionsCount: Int
    ) {
    }

    fun logGVDataForKibana(
        context: Context, eventName: String, recommendedCount: Int,
        savedOptionsCount: Int, isQuickOptionsDismissed: Boolean, isUserLoggedIn: Boolean
    ) {
    }

    fun logData(context: Context, eventName: String, event: MutableMap<String, Any>) {
    }

    fun logCheckoutL1CTAClickEvent(context: Context, ctaName: String, section: String) {
    }
}
