/*
 * Handles several unrelated SDK callbacks from one class, picking the role by which constructor
 * filled the untyped fields data, context and listener. Every method casts those fields to the
 * types it expects, so an instance must be built with the values matching the one method that will
 * be called on it. onPacket writes socket packets and counts down a shared counter, postAnalytics
 * sends an event asynchronously over OkHttp, and observeResult subscribes to host events.
 * requestHash starts hash generation, onCompleted finishes a payment result, and onHashGenerated
 * logs the outcome and hands the hashes to the listener registered for their key.
 */
package com.payu.checkoutpro.handlers

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.payu.base.models.ErrorResponse
import com.payu.base.models.InternalConfig
import com.payu.checkoutpro.listeners.HashListener
import com.payu.checkoutpro.models.CheckoutProFlow
import com.payu.checkoutpro.models.HashRequest
import com.payu.checkoutpro.utils.AnalyticsEventType
import com.payu.checkoutpro.utils.AnalyticsSeverity
import com.payu.checkoutpro.utils.AnalyticsStatus
import com.payu.checkoutpro.utils.CheckoutProRegistry
import com.payu.india.Interfaces.HashCallback
import com.payu.india.Model.PaymentRequestModel
import com.payu.india.Tasks.HashGenerationTask
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.payuanalytics.analytics.network.DispatchAdapter
import com.payu.socketverification.socket.SocketRunnable
import com.payu.socketverification.socketclient.engineio.client.transports.WebSocketTransport
import com.payu.socketverification.socketclient.engineio.parser.PacketListener
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.listeners.EnachCallback
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.payu.ui.model.models.PaymentStatus
import com.payu.ui.model.utils.AnalyticsHandler
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.CPCallbackType
import com.payu.ui.view.customViews.ViewObserver
import com.payu.ui.viewmodel.HostViewModel
import com.payu.ui.viewmodel.PaymentResultViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import java.io.Serializable

class PaymentCallbackHandler : PayUHashGenerationListener, PacketListener, EnachCallback {

    /**
     * Primary object of the current role: a WebSocketTransport for onPacket, a BaseAnalytics for
     * postAnalytics, the payment result for onCompleted, or a CheckoutProFlow for onHashGenerated.
     */
    @JvmField
    var data: Any? = null
    /**
     * Second value of the role: the one-element IntArray counter, the JSON body string, a
     * PaymentResultViewModel, or a nullable Activity.
     */
    @JvmField
    var context: Any? = null
    /**
     * Receiver of the result: a SocketRunnable, HostViewModel, PaymentStatus or
     * PayUCheckoutProListener, depending on the role.
     */
    @JvmField
    var listener: Any? = null
    @JvmField
    var username: Any? = null

    constructor(data: Any?, context: Any?, listener: Any?) {
        this.data = data
        this.context = context
        this.listener = listener
    }

    /**
     * Sets only listener, which is all observeResult reads.
     */
    constructor(listener: HostViewModel?) {
        this.listener = listener
    }

    constructor(data: String?, context: PaymentRequestModel?) {
        this.data = data
        this.context = context
    }

    constructor()

    /**
     * A String goes out as a text frame and a ByteArray as a binary frame; any other type is not
     * sent but is still counted below.
     */
    override fun onPacket(message_to_send: Serializable?) {
        val client = data as WebSocketTransport
        try {
            if (message_to_send is String) {
                client.webSocket.send(message_to_send)
            } else if (message_to_send is ByteArray) {
                client.webSocket.send(message_to_send.toByteString())
            }
        } catch (e: IllegalStateException) {
            WebSocketTransport.logger.fine("websocket closed before we could write")
        }
        // Count of packets still to be written; the last one triggers the runnable
        val pending = context as IntArray
        // The shared array lets every handler of one batch decrement the same count, e.g. starting
        // at 2, the first call leaves 1 and the second reaches 0 and runs the runnable once; a
        // count starting at 0 goes negative and never fires.
        pending[0] = pending[0] - 1
        if (pending[0] == 0)
            (listener as SocketRunnable).run()
    }

    /**
     * Expects data to be the BaseAnalytics target and context the JSON body string. The call is
     * queued asynchronously, and its result goes to a DispatchAdapter holding an AnalyticsHandler
     * of that target.
     */
    fun postAnalytics() {
        val analytics = data as BaseAnalytics
        val body = context as String
        // The builder gets the target URL, a JSON POST body and every analytics header; getRequest
        // then receives this prepared builder with the body, and whatever builder it returns is
        // the one built.
        val builder = Request.Builder().url(analytics.url).apply {
            post(
                body.toRequestBody("application/json".toMediaTypeOrNull())
            )
            analytics.headers.forEach {
                addHeader(it.key, it.value)
            }
        }
        val request = analytics.getRequest(builder, body).build()

        // enqueue returns at once, so postAnalytics finishes before any response arrives; a fresh
        // OkHttpClient is created for each post.
        OkHttpClient().newCall(request).enqueue(DispatchAdapter(0, com.payu.checkoutpro.handlers.AnalyticsHandler(analytics)))
    }

    /**
     * With a null listener nothing is observed; LiveData delivers events only while owner is at
     * least started.
     */
    fun observeResult(owner: LifecycleOwner) {
        (listener as HostViewModel?)?.eventLiveData?.observe(owner, ViewObserver(1, this))
    }

    /**
     * This handler is passed to HashGenerationTask, so the task's result can come back through
     * onHashGenerated.
     */
    fun requestHash(
        signingString: String,
        hashName: String,
        params: HashMap<String, String>,
        hashRequest: HashRequest,
        hashCallback: HashCallback
    ) {
        // The map holds signingString after it passes through signDateHeader, while
        // HashGenerationTask receives signingString as given.
        val map: HashMap<String, String> = HashMap()
        map["signing_string"] = com.google.firebase.sessions.a0.getInstance().signDateHeader(signingString)
        map["hashName"] = hashName
        hashRequest.generateHash(
            map,
            HashGenerationTask(this, signingString, hashCallback, params, hashName)
        )
    }


    /**
     * Expects data to hold the payment result, context the PaymentResultViewModel and listener the
     * PaymentStatus.
     */
    override fun onCompleted() {
        val result = data
        val viewModel = context as PaymentResultViewModel
        // Only an explicit false adds enachFeedbackUrl, and then the result must be a HashMap;
        // null or true leaves it unchanged.
        viewModel.paymentResponse = if (SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.enachEnableFeedbackHandler == false){
            (result as HashMap<String, Any?>).apply {
                this["enachFeedbackUrl"] = "https://feedback.example/enach"
            }
        }else{
            result
        }
        viewModel.updatePaymentStatus(listener as PaymentStatus)
        // Runs only with ads enabled and a map result, whose payuResponse entry must be a JSON
        // string.
        if (InternalConfig.isAdsEnabled && result is HashMap<*, *>){
            val paymentResponse = JSONObject(result["payuResponse"] as String)
            // getString throws when the key is absent, so has() is what keeps a missing id from
            // failing.
            if (paymentResponse.has("id") && paymentResponse.getString("id") != null) {
                viewModel.paymentId.value =
                    paymentResponse.getString("id")
            }
        }
    }

    override fun onHashGenerated(hashmap: HashMap<String, String>) {
        val listener = listener as PayUCheckoutProListener
        val context = context as Activity?
        val currentTimeMillis = System.currentTimeMillis()
        val data = data as CheckoutProFlow
        // A flow with no recorded start time counts from 0, so the elapsed time then equals the
        // current epoch milliseconds.
        val elapsedTime = currentTimeMillis -
                ((CheckoutProRegistry.hashStartTimes[data.key()] as Long?) ?: 0L)
        // An empty map logs a single failure event, reports onError and returns before any
        // registered listener is notified.
        if (hashmap.isEmpty()) {
            val response = ErrorResponse()
            response.errorMessage = data.key() + " Hash cannot be null or empty"
            val failureMessage = data.key() + " Hash cannot be null or empty"
            val analyticsJson = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                context, "CP_HASH_GENERATED:" + data.key(),
                "com.payu.checkoutpro", "PayUCheckoutProWrapper", "3.2.0"
            )
            analyticsJson.put("event_value", "failure {message: $failureMessage}")
            analyticsJson.put("event_time", elapsedTime)
            analyticsJson.put("event_type", AnalyticsEventType.Error)
            analyticsJson.put("status", AnalyticsStatus.Failure)
            analyticsJson.put("event_severity", AnalyticsSeverity.High)
            // Without an Activity the event goes to the context-free log list; with one it is sent
            // through AnalyticsHandler.
            if (context == null) {
                AnalyticsUtils.addLogInLogListWithoutContext(analyticsJson)
            } else {
                AnalyticsHandler.logKibanaData(context, analyticsJson)
            }
            AnalyticsUtils.logCPCallbackEventKibana(context, CPCallbackType.Error)
            listener.onError(response)
            return
        }
        // After the loop, key holds the last entry's key in map iteration order, and that key
        // selects the HashListener below.
        var key = ""
        hashmap.forEach {
            key = it.key
            // Each null or empty value logs its own failure event and onError; the loop does not
            // stop, and the code after it still runs.
            if (it.value.isNullOrEmpty()) {
                val response = ErrorResponse()
                response.errorMessage = data.key() + " Hash cannot be null or empty"
                val failureMessage = data.key() + " Hash cannot be null or empty"
                val analyticsJson = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
                    context, "CP_HASH_GENERATED:" + data.key(),
                    "com.payu.checkoutpro", "PayUCheckoutProWrapper", "3.2.0"
                )
                analyticsJson.put("event_value", "failure {message: $failureMessage}")
                analyticsJson.put("event_time", elapsedTime)
                analyticsJson.put("event_type", AnalyticsEventType.Error)
                analyticsJson.put("status", AnalyticsStatus.Failure)
                analyticsJson.put("event_severity", AnalyticsSeverity.High)
                if (context == null) {
                    AnalyticsUtils.addLogInLogListWithoutContext(analyticsJson)
                } else {
                    AnalyticsHandler.logKibanaData(context, analyticsJson)
                }
                AnalyticsUtils.logCPCallbackEventKibana(context, CPCallbackType.Error)
                listener.onError(response)
            }
        }
        val analyticsJson = AnalyticsUtils.getAnalyticsJsonWithBasicProperties(
            context, "CP_HASH_GENERATED:" + data.key(),
            "com.payu.checkoutpro", "PayUCheckoutProWrapper", "3.2.0"
        )
        analyticsJson.put("event_value", JSONObject().apply {
            // The success event records the hash stored under the flow's key, which is null if the
            // map lacks that key.
            put("generatedHash", hashmap[data.key()])
        }.toString())
        analyticsJson.put("event_time", elapsedTime)
        analyticsJson.put("event_type", AnalyticsEventType.Info)
        analyticsJson.put("status", AnalyticsStatus.Success)
        analyticsJson.put("event_severity", AnalyticsSeverity.Low)
        if (context == null) {
            AnalyticsUtils.addLogInLogListWithoutContext(analyticsJson)
        } else {
            AnalyticsHandler.logKibanaData(context, analyticsJson)
        }

        (CheckoutProRegistry.hashListeners[key] as HashListener?)?.onHashGenerated(hashmap)
        // Removing after notifying means a later callback for the same key finds no listener.
        CheckoutProRegistry.hashListeners.remove(key)
    }

}
