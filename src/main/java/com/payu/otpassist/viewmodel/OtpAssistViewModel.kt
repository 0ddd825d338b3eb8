/*
 * Runs an OTP-assisted card payment from the first request to its result. startPayment sends the
 * initiate request, and onPayUAsyncTaskResponse routes each reply by its type tag. The initiate
 * reply chooses the flow: an SDK-less native payload, a secure web view, the native OTP screen, an
 * issuer-URL or ACS-template web flow, or an immediate success or failure. The native path stores
 * acsUrl and referenceId, which submitOtp needs later, and it starts the OTP-read and
 * payment-timeout timers. The UI learns of state through the MutableLiveData fields and the host
 * through e.b_2 callbacks. Outcomes such as success, failure and timeouts end in cancelAllTimers,
 * so callbacks must be issued before it runs.
 */
package com.payu.otpassist.viewmodel

import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.facebook.appevents.internal.e
import com.google.firebase.heartbeatinfo.i
import com.google.firebase.messaging.q
import com.payu.checkoutpro.models.MessageRunnable
import com.payu.gpay.intent.a
import com.payu.india.Model.h
import com.payu.india.Model.RequestDetails
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFee
import com.payu.otpassist.OtpAssistStrings
import com.payu.otpassist.apis.PaymentStatusPoller
import com.payu.otpassist.apis.PaymentStatusTask
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.SdkLessFlowData
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import com.payu.ui.OtpAssistUiHelper
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.StringTokenizer
import java.util.Timer
import okhttp3.n
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PayUAsyncTaskResponse so that every PayUNetworkHandler reply comes back through
 * onPayUAsyncTaskResponse, and TimeAnimator.TimeListener so that an animator can drive the
 * progress value through onTimeUpdate.
 */
class OtpAssistViewModel(application: Application, val analytics: PayUAnalytics) :
    AndroidViewModel(application),
    PayUAsyncTaskResponse,
    TimeAnimator.TimeListener {

    val app: Application = application

    /**
     * Progress counter advanced by onTimeUpdate in steps of progressStep and clamped at
     * progressMax.
     */
    var elapsedTime = 0

    /**
     * Filled from the "key" and "txnid" query parameters in startPayment and written into every
     * analytics event, so events logged before startPayment carry nulls.
     */
    var merchantKey: String? = null
    var transactionId: String? = null

    /**
     * OTP submit endpoint taken from the native initiate reply; submitOtp sends nothing while it
     * is null or empty. referenceId goes into the OTP body and into the paytxn cancel URL.
     */
    var acsUrl: String? = null
    var referenceId: String? = null

    val networkHandler = PayUNetworkHandler()
    var uiHelper: OtpAssistUiHelper? = null
    var fragmentManager: FragmentActivity? = null

    /**
     * All live fields hold Any?, so each observer has to cast the value it receives to the type
     * that the setter in this class uses.
     */
    val resendEnabledLive = MutableLiveData<Any?>()
    val otpValidLive = MutableLiveData<Any?>()
    val retryAvailableLive = MutableLiveData<Any?>()
    val amountLive = MutableLiveData<Any?>()
    val bankLive = MutableLiveData<Any?>()
    val webViewVisibleLive = MutableLiveData<Any?>()
    val auxLiveG = MutableLiveData<Any?>()
    val auxLiveH = MutableLiveData<Any?>()
    val auxLiveI = MutableLiveData<Any?>()
    val nativeOtpLive = MutableLiveData<Any?>()
    val errorLive = MutableLiveData<Any?>()
    val issuerUrlLive = MutableLiveData<Any?>()
    val postDataLive = MutableLiveData<Any?>()
    val statusMessageLive = MutableLiveData<Any?>()
    val initiateResponseLive = MutableLiveData<Any?>()
    val closeLive = MutableLiveData<Any?>()
    val retryPromptLive = MutableLiveData<Any?>()
    val pendingLive = MutableLiveData<Any?>()
    val otpLive = MutableLiveData<Any?>()
    val otpEnabledLive = MutableLiveData<Any?>()
    val infoMessageLive = MutableLiveData<Any?>()
    val buttonTextLive = MutableLiveData<Any?>()
    val acsTemplateLive = MutableLiveData<Any?>()
    val resultLive = MutableLiveData<Any?>()
    val loadingLive = MutableLiveData<Any?>()
    val redirectLive = MutableLiveData<Any?>()
    val dialogLive = MutableLiveData<Any?>()
    val cancelLive = MutableLiveData<Any?>()
    val convenienceFeeLive = MutableLiveData<Any?>()
    val progressLive = MutableLiveData<Any?>()
    val progressValueLive = MutableLiveData<Any?>()
    val timeoutLive = MutableLiveData<Any?>()
    val otpErrorLive = MutableLiveData<Any?>()
    val resendLive = MutableLiveData<Any?>()
    val autoFillLive = MutableLiveData<Any?>()


    /**
     * Each of the four timers is cancelled and set back to null in cancelAllTimers, so a later
     * ?.cancel() call on any of them does nothing.
     */
    var pollTimer: CountDownTimer? = null
    var submitTimer: CountDownTimer? = null
    var paymentTimeoutTimer: CountDownTimer? = null
    var otpReadTimer: CountDownTimer? = null

    /**
     * Each flag is set true when its request is sent and false when that request's reply arrives.
     */
    var initiatePending = false
    var submitPending = false

    /**
     * Allows one automatic resend of the initiate request after a gateway timeout. Nothing in this
     * class resets it, so a second timeout on the same view model is reported as 1003.
     */
    var gatewayRetryCount = 0

    var transactionDetails: RequestDetails? = null
    /**
     * Parsed initiate reply. handleWebFlow reads only this field, so the field must be set before
     * handleWebFlow is called.
     */
    var paymentResponse: q? = null

    /**
     * Raw query given to startPayment. It is reused for the gateway-timeout retry and as
     * issuerPostData in the ACS-template fallback.
     */
    var requestQuery: String = ""
    /**
     * Chooses between the manual and the automatic submit analytics event when the submit reply
     * arrives.
     */
    var manualOtpEntry = true

    /**
     * Once non-empty, it is appended to every analytics value as "_" plus this text.
     */
    var flowType = ""
    /**
     * Form action URL taken from the ACS template in processAcsWebView; it stays empty when the
     * template has none.
     */
    var acsPageUrl = ""

    var pendingMessage = ""

    var lastStatusCode = -1

    val chromePackage = "com.android.chrome"

    /**
     * Each animator tick adds 25 toward 10000, so the bar fills after 400 ticks. The payment
     * timeout is 180000 ms, which is three minutes.
     */
    val progressStep = 25
    val progressMax = 10000
    val paymentTimeoutMillis = 180000

    /**
     * Overwritten with attemptsLeft from each resend reply.
     */
    var resendCount = 1
    var flowActive = false

    val apiPoller = OtpReceiver(this)

    /**
     * Posts to the main looper, so a background thread can hand over a message for main-thread
     * code, where LiveData.value may be set.
     */
    fun postOnMainThread(message: String) {
        Handler(Looper.getMainLooper()).post(MessageRunnable(this, 8, message))
    }

    /**
     * Builds the event JSON and sends it with analytics.log. If one inner part fails, such as the
     * timestamp or the version lookup, that field becomes "". If anything else throws, the whole
     * payload becomes "{}".
     */
    fun logAnalyticsEvent(event: String, value: String) {
        var value = value
        // For example, with flowType set, the value "failure" becomes "failure_" followed by the
        // flowType text.
        if (!TextUtils.isEmpty(flowType)) {
            value = value + "_" + flowType
        }

        val appContext: Context = app

        analytics.log(
            try {
                val jSONObject = JSONObject()
                jSONObject.put("txnid", transactionId)
                jSONObject.put("merchant_key", merchantKey)
                jSONObject.put(Constants.EVENT_KEY, event)
                jSONObject.put(
                    Constants.VALUE,
                    URLEncoder.encode(value, "UTF-8")
                )
                jSONObject.put("package_name", appContext.packageName)
                jSONObject.put(
                    Constants.TIMESTAMP,
                    try {
                        val currentTimeMillis = System.currentTimeMillis()
                        // The timestamp uses the device's default time zone and locale.
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(currentTimeMillis))
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        ""
                    }
                )

                // The value stored under VERSION_CODE is the host app's versionName string, not
                // its numeric code.
                jSONObject.put(Constants.VERSION_CODE, try {
                    appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
                } catch (exception: PackageManager.NameNotFoundException) {
                    exception.printStackTrace()
                    ""
                })

                jSONObject.toString()
            } catch (exception: Exception) {
                exception.printStackTrace()
                "{}"
            }
        )
    }

    /**
     * Keeps only the parameter names. For example, {key=K, txnid=T1} gives
     * "key=******&txnid=******", in whatever order the map yields its keys.
     */
    private fun maskedQuery(params: Map<String, String>): String =
        params.keys.joinToString("&") { "$it=******" }

    /**
     * Folds the URL, the body and the method into one "api" analytics event. Callers mask OTPs and
     * parameter values before passing the body in.
     */
    fun logRequest(url: String?, request: String?, requestType: String?) {
        logAnalyticsEvent(
            "api",
            "Request URL: $url Request Body: $request Request Method: $requestType"
        )
    }

    /**
     * Ends the flow. It stops and clears the four timers, signals closeLive, and cancels the
     * shared network handler's work. It then clears e.b_2 and e.c, so every later call guarded by
     * e.b_2?. or e.c?. does nothing, and startPayment then fails its paymentUrl check.
     */
    fun cancelAllTimers() {
        paymentTimeoutTimer?.cancel()
        pollTimer?.cancel()
        otpReadTimer?.cancel()
        submitTimer?.cancel()
        pollTimer = null
        paymentTimeoutTimer = null
        otpReadTimer = null
        submitTimer = null
        closeLive.value = true
        networkHandler.cancel()
        e.b_2 = null
        e.c = null
    }

    /**
     * Works only after a native initiate reply has set acsUrl and referenceId. When offline, it
     * shows a message and sends nothing. The reply returns under the "submit_otp" type, with a
     * body such as "referenceId=R1&otp=123456".
     */
    fun submitOtp(otp: String, isManual: Boolean) {
        manualOtpEntry = isManual
        if (com.payu.custombrowser.widgets.NetworkHelper.isConnected(app)) {
            // The expression is true both when acsUrl is null (null != false) and when it is
            // empty.
            if (acsUrl?.isEmpty() != false) return
            submitPending = true
            // Started before the request is sent; the "submit_otp" branch cancels it when the
            // reply arrives.
            submitTimer = OtpCountDownTimer(this, 3).start()
            statusMessageLive.value = app.getString(OtpAssistStrings.payu_confirming_your_payment)
            val networkData = PayUNetworkData().apply {
                request = "referenceId=$referenceId&otp=$otp"
                url = acsUrl.toString()
                setType("submit_otp")
            }
            // The OTP itself is kept out of the analytics log
            logRequest(networkData.url, "referenceId=$referenceId&otp=******", networkData.requestType)
            networkHandler.executeApi(networkData, this)
        } else {
            infoMessageLive.value = app.getString(OtpAssistStrings.payu_otp_no_network)
        }
    }

    /**
     * When online, and when both referenceId and the payment URL are known, it sends a "paytxn"
     * request. It then reports the cancel if asked and tears down. The paytxn reply has no branch
     * in onPayUAsyncTaskResponse, so it is only logged.
     */
    fun cancelTransaction(shouldReportError: Boolean) {
        if (com.payu.custombrowser.widgets.NetworkHelper.isConnected(app)) {
            if (!referenceId.isNullOrEmpty()) {
                if (e.c?.paymentUrl != null) {
                    // A separate handler is used here, so the networkHandler.cancel() call inside
                    // the cancelAllTimers call below does not reach this request.
                    val networkHandler = PayUNetworkHandler()
                    val requestModel = PayUNetworkData().apply {
                        // Parts are joined with nothing between paymentUrl and referenceId; the
                        // URL is paymentUrl, then referenceId, then "/paytxn".
                        url = e.c?.paymentUrl + referenceId + "/paytxn"
                        setType("paytxn")
                    }
                    val paymentUrl = e.c?.paymentUrl
                    // Forwards the session cookies of the payment host as "name=value" pairs
                    var cookies = ""
                    try {
                        val cookie = CookieManager.getInstance().getCookie(paymentUrl)
                        if (cookie != null) {
                            // For example, "a=1; b=2" splits into "a=1" and " b=2" and is rebuilt
                            // as "a=1; b=2;", with the last ";" trimmed below. limit = 2 keeps any
                            // "=" inside a value.
                            for (kv in cookie.split(";")) {
                                val keyValue = kv.split("=", limit = 2)
                                cookies += keyValue[0] + "=" + keyValue[1] + ";"
                            }
                        }
                        if (cookies.isNotEmpty()) {
                            cookies = cookies.substring(0, cookies.length - 1)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    requestModel.setCookiesList(cookies)
                    logRequest(requestModel.url, requestModel.request, requestModel.requestType)
                    networkHandler.executeApi(requestModel, this)
                }
            }
            // The report is made whether or not the paytxn request was sent, and it comes before
            // cancelAllTimers because that call clears e.b_2.
            if (shouldReportError) {
                reportError("1004", "User cancelled it, please verify with your server.", "cancelTransactionPayTxn")
            }
            cancelAllTimers()
        } else {
            // Reported before the teardown for the same reason: cancelAllTimers clears e.b_2.
            reportError("1001", "No Internet", "cancelTransactionPayTxn")
            cancelAllTimers()
        }
    }


    /**
     * Chooses a web fallback from the parsed initiate reply. An issuer URL takes precedence over a
     * Base64 ACS template. For either, e.b_2?.shouldHandleFallback decides: null or false tears
     * the flow down, and only true goes on to publish data to the UI. With neither field present,
     * the method returns without posting anything.
     */
    fun handleWebFlow() {
        val bankIssuerUrl = (paymentResponse?.result as a?)?.d as String?
        if (bankIssuerUrl != null && bankIssuerUrl.isNotEmpty()) {
            loadingLive.value = true
            // Three fields of the result are posted as the MD, PaReq and TermUrl form fields, in
            // that order.
            val issuerPostBody = "MD=${((paymentResponse?.result as a?)?.b_2 as h?)?.a}" +
                    "&PaReq=${((paymentResponse?.result as a?)?.b_2 as h?)?.b}" +
                    "&TermUrl=${((paymentResponse?.result as a?)?.b_2 as h?)?.c}"
            flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            logAnalyticsEvent(
                "otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ISSUER_URL
            )
            val issuerRequest = PayUAcsRequest().apply {
                issuerUrl = (paymentResponse?.result as a?)?.d as String?
                issuerPostData = issuerPostBody
            }
            val shouldHandleFallback = e.b_2?.shouldHandleFallback(issuerRequest)
            if (shouldHandleFallback == null) {
                cancelAllTimers()
                return
            }
            logAnalyticsEvent(
                "otp_assist_event",
                Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandleFallback
            )
            if (shouldHandleFallback != true) {
                cancelAllTimers()
                return
            }
            // The body is set before the URL, so an observer reacting to issuerUrlLive can already
            // read postDataLive.
            postDataLive.value = issuerPostBody
            issuerUrlLive.value = (paymentResponse?.result as a?)?.d as String?
            val reference = (paymentResponse?.metaData as h?)?.a
            // referenceId is replaced only by a non-empty value from the metadata; otherwise it
            // keeps its earlier value.
            if (reference != null && reference.isNotEmpty()) {
                referenceId = (paymentResponse?.metaData as h?)?.a
            }
            return
        }
        val encodedTemplate = (paymentResponse?.result as a?)?.a_2 as String?
        if (encodedTemplate != null && encodedTemplate.isNotEmpty()) {
            flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            logAnalyticsEvent(
                "otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
            )
            loadingLive.value = true
            val templateData = (paymentResponse?.result as a?)?.a_2 as String?
            val decodedTemplate = try {
                String(Base64.decode(templateData, Base64.DEFAULT), Charsets.UTF_8)
            } catch (exception: IllegalArgumentException) {
                null
            }
            val payUAcsRequest = PayUAcsRequest().apply {
                acsTemplate = decodedTemplate
                // The original startPayment query is used as the post data here, not the issuer
                // form fields.
                issuerPostData = requestQuery
            }
            val shouldHandleFallback = e.b_2?.shouldHandleFallback(payUAcsRequest)
            if (shouldHandleFallback != null) {
                logAnalyticsEvent(
                    "otp_assist_event",
                    Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandleFallback
                )
                if (shouldHandleFallback != true) {
                    cancelAllTimers()
                    return
                }
                acsTemplateLive.value = decodedTemplate
                val reference = (paymentResponse?.metaData as h?)?.a
                if (reference != null && reference.isNotEmpty()) {
                    referenceId = (paymentResponse?.metaData as h?)?.a
                }
            } else {
                cancelAllTimers()
            }
        }
    }

    /**
     * Logs "code|source", for example "1001|startPayment", plus any flowType suffix, and then
     * forwards the code and message to e.b_2 when it is set.
     */
    fun reportError(code: String, message: String, source: String) {
        logAnalyticsEvent("otp_assist_event", "$code|$source")
        e.b_2?.onError(code, message)
    }

    /**
     * Vibrates only when e.c enables vibration and the VIBRATE permission is granted. API 26 and
     * later pass i.f() to the vibrator; older versions vibrate for 500 ms.
     */
    fun vibrateOnSuccess() {
        val config = e.c
        if (config?.shouldVibrateAfterPaymentSuccess != true) return
        if (ContextCompat.checkSelfPermission(app, "android.permission.VIBRATE") != PackageManager.PERMISSION_GRANTED) return
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(i.f())
        } else {
            vibrator?.vibrate(500L)
        }
    }

    /**
     * Parses the merchant query and logs device analytics. It appends the flow parameters and adds
     * this SDK to sdk_platform, then sends the request tagged "initiate_payment_response". When
     * the device is offline or e.c has no payment URL, it reports 1001 "No Internet" instead.
     */
    fun startPayment(intentQuery: String) {
        if (com.payu.custombrowser.widgets.NetworkHelper.isConnected(app)) {
            if (e.c?.paymentUrl != null) {
                initiatePending = true
                requestQuery = intentQuery

                val paramsMap = HashMap<String, String>()
                val tokenizer = StringTokenizer(intentQuery, "&")
                while (tokenizer.hasMoreTokens()) {
                    // Values are not URL-decoded. A pair such as "a=b=c" keeps only "b", and a
                    // pair with no "=" maps to "".
                    val parts = tokenizer.nextToken().split("=")
                    if (parts.isNotEmpty()) {
                        paramsMap[parts[0]] = if (parts.size > 1) parts[1] else ""
                    }
                }

                // Device analytics are sent only when both "key" and "txnid" are present; a
                // failure there is printed and does not stop the payment.
                if (paramsMap.containsKey("key") && paramsMap.containsKey("txnid")) {
                    merchantKey = paramsMap["key"].toString()
                    transactionId = paramsMap["txnid"].toString()
                    val key = paramsMap["key"].toString()
                    val txnId = paramsMap["txnid"].toString()
                    val reference = WeakReference(app)
                    val deviceData = JSONObject()
                    try {
                        deviceData.put("txnid", txnId)
                        deviceData.put("merchant_key", key)
                        deviceData.put("os_version", "${Build.VERSION.SDK_INT}")
                        deviceData.put("device_manufacturer", Build.MANUFACTURER)
                        deviceData.put("device_model", Build.MODEL)
                        deviceData.put("otp_assist_sdk_version", "1.6.2")
                        deviceData.put("package_name", (reference.get() as Context).packageName)
                        (AnalyticsFactory((reference.get() as Context).applicationContext)
                            .getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS) as PayUDeviceAnalytics)
                            .log(deviceData.toString())
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                // The query is parsed a second time because requestData now carries the added
                // parameters, which must reach the request map.
                var requestData = intentQuery + "&" + "txn_s2s_flow" + "=" + "4"

                if (e.c?.shouldShowSecureWebView == true) {
                    flowType = "secure_webview_flow"
                    requestData += "&additional_param={\"seamless_sdk\":\"0\"}"
                }

                statusMessageLive.value = app.getString(OtpAssistStrings.payu_processing_your_payment)

                val networkData = PayUNetworkData()
                val requestMap = HashMap<String, String>()
                val requestTokenizer = StringTokenizer(requestData, "&")
                while (requestTokenizer.hasMoreTokens()) {
                    val parts = requestTokenizer.nextToken().split("=")
                    if (parts.isNotEmpty()) {
                        requestMap[parts[0]] = if (parts.size > 1) parts[1] else ""
                    }
                }

                var existingSdkPlatform: String? = ""
                if (requestMap.containsKey("sdk_platform")) {
                    existingSdkPlatform = requestMap["sdk_platform"]
                }

                // Appends this SDK's entry to any sdk_platform list already in the request
                val combinedSdkPlatformArray = try {
                    // For example, an empty or missing value starts a new array, giving one entry
                    // for this SDK, and "[]" gets that entry added. A value that is not a JSON
                    // array throws, the result is null, and the original string is kept.
                    val sdkPlatformArray = if (!TextUtils.isEmpty(existingSdkPlatform)) {
                        JSONArray(existingSdkPlatform)
                    } else {
                        JSONArray()
                    }

                    val sdkDetail = JSONObject().apply {
                        put("platform", "android")
                        put("name", "otp_assist")
                        put("version", "1.6.2")
                    }

                    sdkPlatformArray.put(sdkDetail)
                    sdkPlatformArray
                } catch (exception: JSONException) {
                    null
                }

                if (combinedSdkPlatformArray != null) {
                    requestMap["sdk_platform"] = combinedSdkPlatformArray.toString()
                }
                // The merged map becomes the request body.
                networkData.request = com.facebook.appevents.ml.h.b(requestMap)
                networkData.setType("initiate_payment_response")
                networkData.url = e.c?.paymentUrl.toString()
                // Payment parameter values are kept out of the analytics log
                logRequest(networkData.url, maskedQuery(requestMap), networkData.requestType)
                networkHandler.executeApi(networkData, this)
                // The poller's listener is set to this view model only after the request has been
                // handed to the network handler.
                PaymentStatusPoller.listener = this
                return
            }
        }
        reportError("1001", "No Internet", "startPayment")
    }

    fun setStatusText(text: String?) {
        buttonTextLive.value = text
    }

    /**
     * Pulls the first action="..." URL out of the Base64 ACS template. For example, a form tag
     * with action="X" method="post" splits into a piece starting X" method=..., and the text
     * before the next quote gives "X". A valid URL stops any earlier polling, shows the web view
     * and polls every 10 s after a 10 s delay. Otherwise it reports 1004.
     */
    fun processAcsWebView(response: q?) {
        loadingLive.value = true
        var actionUrl = ""
        val decodedTemplate = try {
            String(
                Base64.decode(
                    ((response?.result as a?)?.a_2 as String?) ?: "",
                    Base64.DEFAULT
                ),
                Charsets.UTF_8
            )
        } catch (exception: IllegalArgumentException) {
            null
        }
        val splitTemplate = decodedTemplate?.split("action=\"") ?: emptyList()
        if (splitTemplate.size > 1) {
            actionUrl = splitTemplate[1].split("\"")[0]
        }
        acsPageUrl = actionUrl
        if (URLUtil.isValidUrl(actionUrl)) {
            PaymentStatusPoller.stopPolling()
            webViewVisibleLive.value = true
            val timer = Timer()
            // The new Timer is stored on the poller before scheduling starts.
            PaymentStatusPoller.timer = timer
            timer.scheduleAtFixedRate(PaymentStatusTask(), 10000L, 10000L)
        } else {
            e.b_2?.onError(
                "1004",
                "Acs Template url is null or empty, please verify."
            )
        }
    }

    /**
     * Parses the submit reply. The status "failed" is matched in any letter case, but "success"
     * must match exactly; any other status changes nothing. A parse failure reports 1000 without
     * tearing down.
     */
    fun handleSubmitOtpResponse(response: String) {
        val submitResponse = try {
            com.facebook.appevents.ml.h.e(response).a
        } catch (exception: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
            return
        }
        val result = submitResponse?.result ?: return
        val retryMessage = submitResponse?.message
        try {
            val status = result.status
            if (status != null && status.isNotEmpty()) {
                if (result.status?.lowercase() == "failed") {
                    otpValidLive.value = false
                    retryAvailableLive.value = true
                    resendEnabledLive.value = false
                    setStatusText(app.getString(OtpAssistStrings.payu_submit_otp))
                    val attemptsLeft = result.attemptsLeft

                    // For example, attemptsLeft 2 keeps the retry UI and shows the server message,
                    // while 0 or a missing count ends the payment as a failure.
                    if (attemptsLeft == null || attemptsLeft <= 0) {
                        logAnalyticsEvent("trxn_status_otp_assist_sdk", "failure")
                        e.b_2?.onPaymentFailure(null, response)
                        cancelAllTimers()
                        return
                    }
                    if (retryMessage != null && retryMessage.isNotEmpty()) {
                        retryPromptLive.value = retryMessage
                    }
                } else if (result.status == "success") {
                    logAnalyticsEvent("trxn_status_otp_assist_sdk", "success")
                    e.b_2?.onPaymentSuccess(null, response)
                    vibrateOnSuccess()
                    cancelAllTimers()
                }
            }
        } catch (exception: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Every reply is logged in full first, then handled by its type tag; other tags, such as
     * "paytxn", get no further handling.
     */
    override fun onPayUAsyncTaskResponse(type: String, response: String, payUNetworkResponse: n?, code: Int) {
        logAnalyticsEvent("api", "Response: $response")
        when (type) {
            "initiate_payment_response" -> {
                initiatePending = false
                // A code of 0 is treated as a network timeout.
                if (code == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkInitiateResponse")
                    cancelAllTimers()
                    return
                }
                // A response that is not JSON is treated as a gateway timeout
                var gatewayTimeout = false
                try {
                    if (JSONObject(response).has("Gateway timeout, please verify with your server.")) {
                        gatewayTimeout = true
                    }
                } catch (exception: JSONException) {
                    gatewayTimeout = true
                }
                if (gatewayTimeout) {
                    // The first timeout raises the count to 1 and resends the saved query, which
                    // sets initiatePending again. The next timeout is reported as 1003.
                    if (gatewayRetryCount == 0) {
                        gatewayRetryCount++
                        if (requestQuery.isNotEmpty()) {
                            startPayment(requestQuery)
                        }
                        return
                    }
                    reportError("1003", "Gateway timeout, please verify with your server.", "checkInitiateResponse")
                    cancelAllTimers()
                    return
                }
                try {
                    // The raw reply goes to the host before parsing, so the host sees it even if
                    // parsing then throws.
                    e.b_2?.onPaymentInitiate(response)
                    paymentResponse = com.facebook.appevents.ml.h.a(response)
                    if (e.c?.isSdkLessFlow == true) {
                        val sdkLessPayload = (paymentResponse?.d as SdkLessFlowData?)?.payload
                        // The literal string "null" counts as no payload, so the flow falls
                        // through to the checks below.
                        if (!sdkLessPayload.isNullOrEmpty() && (paymentResponse?.d as SdkLessFlowData?)?.payload != "null") {
                            PaymentStatusPoller.stopPolling()
                            nativeOtpLive.value = paymentResponse?.d as SdkLessFlowData?
                            return
                        }
                    }
                    if (e.c?.shouldShowSecureWebView == true) {
                        processAcsWebView(paymentResponse)
                        referenceId = (paymentResponse?.metaData as h?)?.a
                        return
                    }
                    // Both the metadata and the fee object must be present; otherwise the generic
                    // error below is shown and the flow is torn down.
                    if ((paymentResponse?.metaData as h?) != null && (paymentResponse?.c as ConvenienceFee?) != null) {
                        if (
                            ((paymentResponse?.metaData as h?)?.c).equals(
                                "success",
                                ignoreCase = true
                            )
                        ) {
                            e.b_2?.onPaymentSuccess(null, response)
                            vibrateOnSuccess()
                            cancelAllTimers()
                            return
                        }
                        val status = (paymentResponse?.metaData as h?)?.b
                        // Only the exact statuses "Enrolled" and "pending" go on; any other
                        // status, including a missing one, is reported as a failure.
                        if (!(status == "Enrolled" || status == "pending")) {
                            e.b_2?.onPaymentFailure(null, response)
                            cancelAllTimers()
                            return
                        }
                        val fetchConvenienceFee = paymentResponse?.c as ConvenienceFee?
                        if (fetchConvenienceFee?.amount != null && fetchConvenienceFee.currency != null) {
                            // For example, an amount of 10 and the currency INR give the text "10
                            // INR".
                            convenienceFeeLive.value =
                                "${(paymentResponse?.c as ConvenienceFee?)?.amount} " +
                                        (paymentResponse?.c as ConvenienceFee?)?.currency
                        }
                        val shouldDisplayDialog = (paymentResponse?.c as ConvenienceFee?)?.showDialog
                        // With showDialog false and no submit URL, the web fallback is used. With
                        // showDialog true, the native branch runs even without a URL, leaving
                        // acsUrl null, so submitOtp then sends nothing.
                        if (!shouldDisplayDialog!!) {
                            val otpSubmitUrl = (paymentResponse?.result as a?)?.c as String?
                            if (otpSubmitUrl == null || otpSubmitUrl.isEmpty()) {
                                handleWebFlow()
                                return
                            }
                        }
                        flowType = Constants.NATIVE_FLOW
                        logAnalyticsEvent(
                            "otp_assist_event",
                            Constants.PAYMENT_OPTION + "_" + Constants.NATIVE_FLOW
                        )
                        initiateResponseLive.value = response
                        otpEnabledLive.value = false

                        otpReadTimer = OtpCountDownTimer(this, 1).start()

                        setStatusText(app.getString(OtpAssistStrings.payu_auto_reading_otp))
                        // Setting these two fields here is what makes submitOtp possible.
                        acsUrl = (paymentResponse?.result as a?)?.c as String?
                        referenceId = (paymentResponse?.metaData as h?)?.a

                        // Runs for paymentTimeoutMillis, which is three minutes.
                        paymentTimeoutTimer = OtpCountDownTimer(this, paymentTimeoutMillis.toLong(), 2).start()
                        return
                    }
                    errorLive.value = "Something went wrong , please verify with your server."
                    cancelAllTimers()
                } catch (exception: JSONException) {
                    errorLive.value = "Something went wrong , please verify with your server."
                    cancelAllTimers()
                }
            }
            "submit_otp" -> {
                // Unlike the initiate reply, a gateway timeout on submit is not retried.
                submitPending = false
                if (code == 0) {
                    reportError("1002", "Network timeout, please verify with your server.", "checkSubmitOtpResponse")
                    cancelAllTimers()
                } else {
                    var gatewayTimeout = false
                    try {
                        if (JSONObject(response).has("Gateway timeout, please verify with your server.")) {
                            gatewayTimeout = true
                        }
                    } catch (exception: JSONException) {
                        gatewayTimeout = true
                    }
                    if (gatewayTimeout) {
                        reportError("1003", "Gateway timeout, please verify with your server.", "checkSubmitOtpResponse")
                        cancelAllTimers()
                    } else {
                        try {
                            if (manualOtpEntry) {
                                logAnalyticsEvent("otp_assist_event", Constants.OTP_SUBMIT_MANUALLY)
                            } else {
                                logAnalyticsEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)
                            }
                            handleSubmitOtpResponse(response)
                        } catch (exception: JSONException) {
                            reportError("1000", "Something went wong.", "checkSubmitOtpResponse")
                        }
                    }
                }
                // Runs after every branch above, including the teardown ones, where submitTimer is
                // already null and the cancel does nothing.
                submitPending = false
                submitTimer?.cancel()
            }
            "resend_otp" -> {
                logAnalyticsEvent("otp_assist_event", Constants.OTP_RESEND)
                try {
                    val resendResult = com.facebook.appevents.ml.h.d(response).a?.result
                    if (resendResult?.attemptsLeft != null) {
                        // The count replaces resendCount. A value of 0 or more restarts OTP
                        // reading and shows the sent message; a negative value changes nothing
                        // else.
                        val attemptsLeft = resendResult.attemptsLeft ?: 0
                        resendCount = attemptsLeft
                        otpEnabledLive.value = false
                        if (resendCount >= 0) {
                            otpEnabledLive.value = false
                            otpReadTimer = OtpCountDownTimer(this, 1).start()
                            infoMessageLive.value = "Otp sent successfully!"
                        }
                    }
                } catch (exception: JSONException) {
                    reportError("1000", "Something went wong.", "handleResendOtpResponse")
                }
            }
        }
    }

    /**
     * Publishes the current value first and then advances it. For example, 9990 becomes 10015 and
     * is clamped to 10000. The next tick publishes 10000 and sets timeoutLive, and every tick
     * after that sets it again.
     */
    override fun onTimeUpdate(timeAnimator: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        progressValueLive.setValue(Integer.valueOf(elapsedTime))
        if (elapsedTime >= progressMax) {
            timeoutLive.setValue(true)
        } else {
            val nextValue = elapsedTime + progressStep
            elapsedTime = nextValue
            if (progressMax <= nextValue) {
                elapsedTime = progressMax
            }
        }
    }

}
