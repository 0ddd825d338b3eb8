/*
 * Packs many unrelated callback interfaces into one class whose behaviour depends on an untyped
 * target and an integer type set by the constructor. Each override casts target to the one type it
 * expects, so a callback only works on an adapter built for it; any other target throws
 * ClassCastException. Only toString and onImageGenerated read type; every other method relies on
 * the runtime class of target alone. Several callbacks write state into the target object, such as
 * window insets, view-model values, transport state or stored preferences. The companion builds a
 * type-12 adapter from a consent string.
 */
package com.payu.payuanalytics.analytics.network

import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.core.p
import com.android.installreferrer.api.ReferrerDetails
import com.ixtator.meatsbhavan.ui.MainActivity
import com.facebook.w
import com.google.android.gms.measurement.internal.c3
import com.google.android.gms.measurement.internal.f1
import com.google.android.gms.measurement.internal.u0
import com.google.android.gms.measurement.internal.u1
import com.google.android.gms.measurement.internal.w1
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.checkoutpro.handlers.AnalyticsHandler
import com.payu.custombrowser.widgets.WidgetModel
import com.payu.otpparser.OtpCallback
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.socketverification.socketclient.engineio.client.ReadyState
import com.payu.socketverification.socketclient.engineio.client.transports.PollingTransport
import com.payu.socketverification.socketclient.engineio.parser.Packet
import com.payu.ui.ContextComponent
import com.payu.ui.R
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.view.fragments.otp.OlwFragment
import com.payu.ui.viewmodel.OtpViewModel
import com.payu.ui.viewmodel.PaymentOptionViewModel
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import java.io.IOException
import java.io.StringWriter
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DispatchAdapter(val type: Int) : okhttp3.Callback, androidx.appcompat.view.menu.MenuPresenter.Callback, androidx.appcompat.widget.n,
    androidx.core.view.f, androidx.webkit.internal.WebViewProviderFactory, retrofit2.Callback<String>,
    com.google.android.datatransport.runtime.dagger.internal.b<Any>, com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnCanceledListener, androidx.core.view.accessibility.AccessibilityViewCommand,
    androidx.core.view.OnApplyWindowInsetsListener, com.google.android.gms.tasks.SuccessContinuation<Any?, Void>, OnFetchImageListener, OtpCallback,
    kotlinx.coroutines.flow.c<Any?> {
    /**
     * Null is valid only for the nullable casts in onImageGenerated for types 24 and 25.
     */
    var target: Any? = null

    constructor(type: Int, target: Any?) : this(type) {
        this.target = target
    }

    constructor(target: Any?, type: Int, extra: Any?) : this(type) {
        this.target = target
    }

    /**
     * A latch of count 1: the first of onSuccess, onFailure or onCanceled releases any waiting
     * thread, and later calls have no effect.
     */
    constructor() : this(15) {
        target = CountDownLatch(1)
    }

    constructor(function: Function1<*, *>) : this(6) {
        target = function
    }

    constructor(info: ContentInfo) : this(5) {
        target = info
    }

    override fun toString(): String {
        return when (type) {
            // Only type 5 wraps the ContentInfo's own text; every other type uses the default
            // Object form.
            5 -> "ContentInfoCompat{" + target as ContentInfo + '}'
            else -> super.toString()
        }
    }

    /**
     * A null settings object logs a warning and returns early, skipping both tasks. Otherwise the
     * task from l.a and the one from controller.m.a0 are handed in that order to one call, whose
     * task is returned.
     */
    override fun then(result: Any?): com.google.android.gms.tasks.Task<Void> {
        val settings = result as com.google.firebase.crashlytics.internal.settings.b?
        val controller = (target as com.google.firebase.crashlytics.internal.common.j).e
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return com.google.android.play.core.appupdate.b.j(null)
        }
        return com.google.android.play.core.appupdate.b.s(
            Arrays.asList<Task<*>>(
                com.google.firebase.crashlytics.internal.common.l.a(controller),
                controller.m.a0(null, controller.e_2.a)
            )
        )
    }

    override fun k(): ContentInfo = target as ContentInfo

    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // The action does nothing and reports false unless behavior.w accepts the view.
        val canSwipe = behavior.w(view)
        if (canSwipe) {
            val isRtl = view.layoutDirection == 1
            val swipeDirection = behavior.e_2
            // The view moves left by its width for direction 0 under right-to-left or direction 1
            // under left-to-right, and right otherwise; a 300-pixel-wide view with direction 0 and
            // left-to-right is offset by +300.
            val targetX = if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) -view.width else view.width
            view.offsetLeftAndRight(targetX)
            // With the view moved out and made invisible, the listener is told it was dismissed,
            // and true marks the action as handled.
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                listener.A(view)
            }
            return true
        }
        return false
    }

    /**
     * Returns true whether or not the window has a callback to notify.
     */
    override fun onOpenSubMenu(menu: androidx.appcompat.view.menu.MenuBuilder): Boolean = (target as AppCompatDelegateImpl).let {
        val callback: Window.Callback? = it.mWindow.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        true
    }

    override fun onCloseMenu(menu: androidx.appcompat.view.menu.MenuBuilder, allMenusAreClosing: Boolean) {
        (target as AppCompatDelegateImpl).checkCloseActionMenu(menu)
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(success: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * These accessors, along with k, read straight from the wrapped platform ContentInfo.
     */
    override fun a(): ClipData = (target as ContentInfo).clip

    override fun g(): Int = (target as ContentInfo).flags

    override fun m(): Int = (target as ContentInfo).source

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * The first packet seen while OPENING moves the transport to OPEN and emits "open" before that
     * packet is emitted. A "close" packet marks it CLOSED and returns false; every other packet is
     * re-emitted as "packet" and returns true.
     */
    fun handlePacket(packet: Packet): Boolean {
        val transport = target as PollingTransport
        if (transport.readyState == ReadyState.OPENING) {
            transport.readyState = ReadyState.OPEN
            transport.writable = true
            transport.emit("open")
        }
        return if ("close" == packet.type) {
            transport.readyState = ReadyState.CLOSED
            transport.emit("close")
            false
        } else {
            transport.emit("packet", packet)
            true
        }
    }

    /**
     * Acts only when storage.z accepts the current time: it sets the m flag, then starts a session
     * only if process importance is 100, the platform's foreground value that the log line names.
     */
    fun checkSessionStart() {
        val tracker = target as c3
        tracker.u()
        val storage: u0 = tracker.s()
        if (storage.z(System.currentTimeMillis())) {
            tracker.s().m.a(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                tracker.c().n.d("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The current time is written to q after the z check. Because m may have just been set above,
     * a session can start in this same call.
     */
    fun checkSessionTimeout(currentTime: Long) {
        val tracker = target as c3
        tracker.u()
        tracker.B()
        if (tracker.s().z(currentTime)) {
            tracker.s().m.a(true)
            (tracker.a_2 as f1).o().D()
        }
        tracker.s().q.b(currentTime)
        if (tracker.s().m.b()) {
            startSession(currentTime)
        }
    }

    /**
     * Does nothing unless scion.j() reports true.
     */
    fun startSession(timestamp: Long) {
        val startSessionBundle = Bundle()
        val superTarget = target as c3
        superTarget.u()
        val scion = superTarget.a_2 as f1
        if (scion.j()) {
            val storage = superTarget.s()
            storage.q.b(timestamp)
            val currentTimeMs = SystemClock.elapsedRealtime()
            superTarget.c().n.c(currentTimeMs, "Session started, time")
            // The session id is the timestamp in whole seconds: 123456 ms gives 123.
            val sessionNumber = timestamp / 1000
            // The "_sid" value is set and stored in r, and m is cleared before the "_s" event is
            // logged with the same id. Clearing m means checkSessionTimeout will not start another
            // session until the flag is set again.
            superTarget.v().C(timestamp, sessionNumber, "auto", "_sid")
            superTarget.s().r.b(sessionNumber)
            superTarget.s().m.a(false)
            startSessionBundle.putLong("_sid", sessionNumber)
            superTarget.v().B(timestamp, startSessionBundle, "auto", "_s")
            // A "_ssr" event carrying the previous screen name follows only when that name is
            // non-empty.
            val previousScreenName = superTarget.s().w.h()
            if (!TextUtils.isEmpty(previousScreenName)){
                val prevActivityBundle = Bundle()
                prevActivityBundle.putString("_ffr", previousScreenName)
                superTarget.v().B(timestamp, prevActivityBundle, "auto", "_ssr")
            }
        }
    }

    fun handleInstallReferrer(responseCode: Int) {
        val referrerClient: com.android.installreferrer.api.InstallReferrerClient = target as com.android.installreferrer.api.InstallReferrerClient
        // Returns at once when this adapter is in the handler's set, so the referrer is not read.
        if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.a.contains(this)) {
            return
        }
        try {
            when (responseCode) {
                // Response OK
                0 -> {
                    val response: ReferrerDetails
                    try {
                        response = referrerClient.installReferrer
                    } catch (e: RemoteException) {
                        // Here the method leaves without ending the connection and without marking
                        // the referrer as updated.
                        return
                    }
                    val referrerUrl = response.installReferrer

                    // Handle the response here.
                    if (referrerUrl != null &&
                        (referrerUrl.contains("fb") || referrerUrl.contains("facebook"))
                    ) {
                        w.a()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .edit()
                            .putString("install_referrer", referrerUrl)
                            .apply()
                    }
                    // Codes 0 and 2 both set the flag; any other code stores nothing but still
                    // ends the connection.
                    w.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }

                // Feature not supported
                2 -> {
                    w.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
                }
            }
            try {
                referrerClient.endConnection()
            } catch (e: Exception) {
                // Failures while ending the connection are ignored.
            }
        } catch (e: Throwable) {
            // Any throwable, including one from the preferences calls, is passed to the handler
            // instead of propagating.
            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, this)
        }
    }

    override fun onOtpReceived(otp: String)
    {
        (target as OtpViewModel).run {
            Log.d(tag, "SmsListener onOtpReceived")
            // The code is wrapped in a new Editable and posted to the observed otpText value.
            otpText.value = Editable.Factory.getInstance().newEditable(otp)
        }
    }

    override fun onUserDenied()
    {
        (target as OtpViewModel).run {
            Log.d(tag, "SmsListener onUserDenied")
            // Status is set to 0, and the timer is cancelled only if one exists.
            otpStatus.value = 0
            countDownTimer?.cancel()
        }
    }

    fun toJson(obj: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as com.google.firebase.encoders.json.d
            // A new encoder is built for each call from the four values held by the target config;
            // exceptions other than IOException propagate.
            val encoder = com.google.firebase.encoders.json.e(writer, config.a, config.b, config.c, config.d)
            encoder.h(obj)
            encoder.j()
            encoder.b.flush()
        } catch (e: IOException) {
            // Whatever was written before the failure is returned.
        }
        return writer.toString()
    }

    // Runs the stored block against a collector bound to the caller's context.
    override suspend fun d(collector: kotlinx.coroutines.flow.d<Any?>) {
        // The wrapper binds the collector to the caller's coroutine context, and
        // releaseIntercepted runs once the block has finished or thrown.
        val safeCollector = kotlinx.coroutines.flow.internal.h(collector, coroutineContext)
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (target as p).invoke(safeCollector, continuation)
            }
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun getSupportedFeatures(): Array<String> = (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    override fun get(): Any {
        // Each call builds a new ContextComponent with fresh helper objects; nothing is cached.
        val context = (target as androidx.activity.result.contract.a).a as Context
        val widget = WidgetModel(6)
        val heartbeat = com.google.firebase.heartbeatinfo.e(6)
        return ContextComponent(context, widget, heartbeat, 14)
    }

    /**
     * The converter from the boundary interface is cast to the support-library class before being
     * returned.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        org.chromium.support_lib_boundary.util.a.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface

    override fun onResponse(call: retrofit2.Call<String>, response: retrofit2.Response<String>) {
        val raw = response.raw()
        val code = raw.code
        val successful = raw.isSuccessful
        val body = response.body()
        Log.d("MainActivity", "onResponse: Code: " + code + " Successful :" + successful + "Body :" + body)
        // The body is stored only for a 200 that isSuccessful also reports as successful, with a non-empty
        // body. Every other case stores "[]" as the fallback.
        if (raw.code == 200) {
            if (raw.isSuccessful) {
                if (body != null && body.toString() != "") {
                    io.reactivex.internal.operators.observable.b.p("intentDomains", body.toString())
                } else {
                    io.reactivex.internal.operators.observable.b.p("intentDomains", "[]")
                }
            } else {
                io.reactivex.internal.operators.observable.b.p("intentDomains", "[]")
            }
        } else {
            io.reactivex.internal.operators.observable.b.p("intentDomains", "[]")
        }
        // The activity is notified after the value is stored on every path, so it always sees
        // either the body or "[]".
        MainActivity.onIntentDomainsLoaded(target as MainActivity)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as com.google.android.material.snackbar.g
        // Bottom, left and right insets are stored before e() is called; the insets are returned
        // unchanged.
        layout.m = insets.systemWindowInsetBottom
        layout.n_2 = insets.systemWindowInsetLeft
        layout.o = insets.systemWindowInsetRight
        layout.e()
        return insets
    }

    override fun onFailure(call: retrofit2.Call<String>, t: Throwable) {
        Log.d("MainActivity", "onFailure: " + t.message)
        // Failure stores the same "[]" fallback before notifying the activity, as a non-200
        // response does.
        io.reactivex.internal.operators.observable.b.p("intentDomains", "[]")
        MainActivity.onIntentDomainsLoaded(target as MainActivity)
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        Log.d(DispatchAdapter::class.java.simpleName, "kibana log onFailure")
        ((target as AnalyticsHandler).analytics as BaseAnalytics).onEventsLoggedFailed()
    }

    override fun onImageGenerated(details: ImageDetails) {
        // Type 24 finds the icon inside the target view, 25 uses the target ImageView directly, 26
        // uses the fragment's icon view, and every other type posts the details to the view model.
        when (type) {
            24 -> {
                val view = target as View?
                ImageViewUtils.setImage(view?.findViewById<ImageView>(R.id.ivPaymentOptionIcon), details)
            }
            25 -> ImageViewUtils.setImage(target as ImageView?, details)
            26 -> ImageViewUtils.setImage((target as OlwFragment).iconView, details)
            else -> (target as PaymentOptionViewModel).iconDetails.value = details
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        Log.d(DispatchAdapter::class.java.simpleName, "kibana log onResponse " + response.code)
        ((target as AnalyticsHandler).analytics as BaseAnalytics).onEventsLoggedSuccessful(response)
    }

    companion object {
        @JvmStatic
        fun fromConsentString(value: String?): DispatchAdapter {
            // Only a one-character string is parsed, by passing that character to u1.e. Null,
            // empty or longer input gives UNINITIALIZED, so "G" is parsed while "GG" is not.
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) u1.e(value[0]) else w1.UNINITIALIZED
            return DispatchAdapter(12, status)
        }
    }
}
