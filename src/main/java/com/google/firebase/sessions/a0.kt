/*
 * Serves as one of several unrelated callbacks or helpers, with mode and the untyped slots primary
 * and secondary deciding what each method casts them to, so a method only works on an instance
 * built for its role. Roles seen here include a flow that hands failures to a handler, a retrofit
 * call adapter and OkHttp callback that forward results to a retrofit callback, listeners for BNPL
 * eligibility, GlobalVault OTP sends and Gpay readiness, a Reed-Solomon encoder with a growing
 * cache of generator polynomials, and a SharedPreferences log reader. The header methods share the
 * PaymentCallbackHandler created by getInstance: storeCredentials fills the username and signature
 * map, signDateHeader records the date, and buildAuthHeaders reads them back.
 */
package com.google.firebase.sessions

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.GenericGFPoly
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PaymentMode
import com.payu.checkoutpro.handlers.PaymentCallbackHandler
import com.payu.checkoutpro.models.ItemListModel
import com.payu.gpay.GpayClient
import com.payu.gpay.GpayPaymentMode
import com.payu.gpay.utils.GpayConfig
import com.payu.gpay.utils.GpayLogger
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.ui.UiStrings
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.GlobalVaultViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.ReSendOtpTimer

import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor

import org.json.JSONArray

import retrofit2.t0

class a0 : kotlinx.coroutines.flow.c<Any?>, OnCompleteListener<Boolean>, VerifyServiceListener, OnGVQuickPayListener, retrofit2.f<Any?, Any?>, okhttp3.Callback {
    // Selects which of the shared callbacks this instance serves
    @JvmField
    val mode: Int

    /**
     * First collaborator, cast per role: upstream flow, response Type, retrofit callback, Gpay
     * payment type string, GenericGF field, SharedPreferences, fragment, view model or the last
     * formatted date string.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator, cast per role: error handler, Executor, retrofit call, GpayClient,
     * cached generator polynomials, preferences editor, listener, optional callback or the shared
     * PaymentCallbackHandler.
     */
    @JvmField
    var secondary: Any? = null

    constructor(mode: Int) : super() {
        this.mode = mode
    }

    constructor(primary: Any?, mode: Int, secondary: Any?) : super() {
        this.mode = mode
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The Boolean only tells this overload apart from the three-argument one; its value is not
     * kept.
     */
    constructor(secondary: Any?, primary: Any?, mode: Int, marker: Boolean) : super() {
        this.mode = mode
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Mode 3 keeps the preferences and one editor, which readAndClearLogs reads from and writes
     * through.
     */
    constructor(context: Context) : super() {
        this.mode = 3
        val sharedPreferences = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE)
        this.primary = sharedPreferences
        this.secondary = sharedPreferences?.edit()
    }

    constructor(list: ArrayList<*>) : super() {
        this.mode = 2
        this.primary = ItemListModel(list)
        this.secondary = ItemListModel(list)
    }

    /**
     * Seeds the cache with the constant polynomial 1 as the degree-0 entry, so each later entry at
     * index k is built from the entry at k-1.
     */
    constructor(field: GenericGF) : super() {
        this.mode = 1
        this.primary = field
        val list = ArrayList<GenericGFPoly>()
        this.secondary = list
        list.add(GenericGFPoly(field, intArrayOf(1)))
    }

    companion object {
        @Volatile
        @JvmField
        var instance: a0? = null

        @JvmField
        var lastInstance: a0? = null

        @JvmField
        val defaultLimits = com.google.android.material.shape.e(27)

        /**
         * Maps a command name to its relative endpoint path; setMPin and forgetMPin share one path
         * and any other name throws IllegalArgumentException, so callers must pass exactly these
         * spellings.
         */
        @JvmStatic
        fun endpointForCommand(command: String): String {
            return when (command) {
                "verifyMapin" -> "loyalty-points/ppi/v1/verifyMpinDeviceIdToken"
                "setMPin", "forgetMPin" -> "loyalty-points/ppi/v1/set-reset/mpin"
                "sendOtp" -> "loyalty-points/ppi/v1/otp/send"
                else -> throw IllegalArgumentException("Unknown command name: $command")
            }
        }

        /**
         * Creates the mode-5 instance on first call and returns it afterwards; its secondary is a
         * PaymentCallbackHandler whose context starts as an empty HashMap, which storeCredentials
         * and buildAuthHeaders cast and use as the signature map.
         */
        @JvmStatic
        fun getInstance(): a0 {
            if (lastInstance == null) {
                val helper = a0(5)
                val handler = PaymentCallbackHandler()
                handler.context = HashMap<String, Any?>()
                helper.secondary = handler
                lastInstance = helper
            }
            return lastInstance!!
        }
    }

    /**
     * In mode 7 the primary is the fragment and the secondary the listener, and only the first
     * payment option is checked. Otherwise the primary is a PaymentMode and the secondary a
     * CheckoutViewModel: the first option detail is marked eligible exactly when
     * Utils.getEligibilityDetails returns null, then a true Event goes to uiEvent; with no option
     * details nothing changes.
     */
    override fun eligibilityDetails(apiResponse: ApiResponse) {
        if (this.mode == 7) {
            val option = apiResponse.paymentOptionList?.get(0)
            val bnplOption = option as BnplOption

            // A null isEligible counts as not eligible, so the not-eligible message replaces any
            // server message before the result is built.
            if (bnplOption.isEligible != true) {
                apiResponse.errorMessage = (this.primary as PaymentOptionsFragment).requireContext().getString(UiStrings.payu_mobile_not_eligible_error)
            }

            val isEligible = bnplOption.isEligible == true
            val result = VerificationResult(isEligible, apiResponse.errorMessage, apiResponse.successMessage)
            (this.secondary as VerificationResultListener).onResult(result)
            return
        }
        val paymentMode = this.primary as PaymentMode
        val eligibilityResponse = Utils.getEligibilityDetails(apiResponse, paymentMode.type)
        val viewModel = this.secondary as CheckoutViewModel
        val paymentModel = paymentMode.optionDetail
        if (paymentModel != null) {
            (paymentModel[0] as BnplOption).isEligible = eligibilityResponse == null
            viewModel.uiEvent.value = Event(true)
        }
    }

    /**
     * The primary is a GlobalVaultViewModel and the result is kept as the phone number. If the
     * secondary holds a callback only it runs; without one the OTP state is set and any running
     * resend countdown is cancelled before a new one starts from zero.
     */
    override fun onSuccess(result: Any?) {
        val viewModel = this.primary as GlobalVaultViewModel
        Log.d(viewModel.TAG, "GV_SEND_OTP_SUCCESS")
        viewModel.phoneNumber = result as String?
        (this.secondary as (() -> Unit)?)?.also { it.invoke() } ?: run {
            viewModel.isOtpSent.value = true
            viewModel.secondsRemaining.value = 0
            viewModel.reSendOtpTimer?.cancel()
            Log.d(viewModel.TAG, "showGlobalVaultResendOTPTimer")
            viewModel.reSendOtpTimer = ReSendOtpTimer(viewModel, 0).start()
        }
    }

    /**
     * Prefers the error text from the response and falls back to a generic string resource;
     * postValue lets this run off the main thread.
     */
    override fun onError(apiResponse: ErrorResponse) {
        val viewModel = this.primary as GlobalVaultViewModel
        Log.d(viewModel.TAG, "GV_SEND_OTP_ERROR")
        if (apiResponse.errorMessage != null) {
            viewModel.errorMessageLiveData.postValue(apiResponse.errorMessage as String)
            return
        }
        viewModel.errorMessageLiveData.postValue(viewModel.context.getString(UiStrings.payu_couldnt_fetch_details))
    }

    /**
     * In mode 0 the collector is wrapped with the b0 held in secondary and collection is delegated
     * to the a0 in primary; every other mode takes the handler path below.
     */
    override suspend fun d(collector: kotlinx.coroutines.flow.d<Any?>) {
        if (this.mode == 0) {
            (this.primary as a0).d(androidx.datastore.core.s(collector, this.secondary as b0))
            return
        }
        // Collect upstream; a thrown exception is handed to the handler instead
        val exception = kotlinx.coroutines.flow.r.a(this.primary as kotlinx.coroutines.flow.c<Any?>, collector)
        if (exception != null) {
            (this.secondary as suspend kotlinx.coroutines.flow.d<Any?>.(Throwable) -> Unit).invoke(collector, exception)
        }
    }

    override fun a(): Type {
        return this.primary as Type
    }

    /**
     * Without an executor the call is returned as is; with one, executor and call are passed to
     * retrofit2.m and that object is returned instead.
     */
    override fun b(call: retrofit2.x<Any?>): Any {
        val executor = this.secondary as Executor?
        if (executor == null) {
            return call
        }
        return retrofit2.m(executor, call)
    }

    /**
     * The primary is the retrofit callback and the secondary the call. A failure while
     * retrofitCall.c turns the raw response into a result goes to callback j and returns before h
     * can run; exceptions thrown by either callback are caught and printed so none leaves this
     * OkHttp callback.
     */
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val callbackRetrofit = this.primary as retrofit2.g<Any?>
        val retrofitCall = this.secondary as retrofit2.x<Any?>

        val parsedResponse: retrofit2.Response<Any?> = try {
            retrofitCall.c(response)
        } catch (error: Throwable) {
            t0.r(error)
            try {
                callbackRetrofit.j(retrofitCall, error)
            } catch (callbackError: Throwable) {
                t0.r(callbackError)
                callbackError.printStackTrace()
            }

            return
        }

        try {
            callbackRetrofit.h(retrofitCall, parsedResponse)
        } catch (callbackError: Throwable) {
            t0.r(callbackError)
            callbackError.printStackTrace()
        }
    }

    /**
     * The secondary is the GpayClient and the primary the payment type just checked. A "UPI" type
     * sets isUpi to 1 or 0 and any other type sets isCard, each logged with the txnid from
     * gpayAppData when analytics is set; the merchant's configured payment type then decides
     * whether a payment starts.
     */
    override fun onComplete(task: Task<Boolean>) {
        val gpayMode = this.secondary as GpayClient
        // A readiness check that failed counts as not ready.
        gpayMode.isReadyToPay = task.isSuccessful && task.result
        val paymentType = this.primary as String
        GpayLogger.log("Is Ready:::> type $paymentType  >> ${gpayMode.isReadyToPay}")

        if (paymentType == "UPI") {
            gpayMode.isUpi = if (gpayMode.isReadyToPay) 1 else 0
            val analytics: BaseAnalytics? = gpayMode.analytics
            if (analytics != null) {
                analytics.log(com.facebook.appevents.codeless.i.b(gpayMode.context, "upi_inapp_supported", "${gpayMode.isReadyToPay}", gpayMode.merchantKey,
                    com.facebook.appevents.codeless.i.i(gpayMode.gpayAppData).get("txnid") as String?, "info"))
            }
        } else {
            gpayMode.isCard = if (gpayMode.isReadyToPay) 1 else 0
            val analytics: BaseAnalytics? = gpayMode.analytics
            if (analytics != null) {
                analytics.log(com.facebook.appevents.codeless.i.b(gpayMode.context, "card_inapp_supported", "${gpayMode.isReadyToPay}", gpayMode.merchantKey,
                    com.facebook.appevents.codeless.i.i(gpayMode.gpayAppData).get("txnid") as String?, "info"))
            }
        }

        // Branch 1 acts on the UPI flag only, branch 2 on the card flag only, branch 3 on both
        // with card tried before UPI. A flag still at -1 returns without action: in branch 3, if
        // isCard is still -1 when the UPI result arrives, nothing happens until the card result
        // runs this method again.
        when (com.payu.gpay.f.`$SwitchMap$com$payu$gpay$utils$c`[GpayConfig.SINGLETON.getPaymentTypeForMerchant().ordinal]) {
            1 -> {
                val inApp = gpayMode.isUpi
                if (inApp == -1) return
                if (inApp == 1) {
                    if (GpayConfig.SINGLETON.getPayUGPayCallback() != null && gpayMode.gpayAppData != null) {
                        gpayMode.startPayment(gpayMode.gpayAppData!!, GpayPaymentMode.IN_APP, GpayConfig.SINGLETON.getPayUGPayCallback())
                    }
                } else {
                    gpayMode.handleInAppUnavailable()
                }
            }

            2 -> {
                val inApp = gpayMode.isCard
                if (inApp == -1) return
                if (inApp == 1) {
                    if (GpayConfig.SINGLETON.getPayUGPayCallback() != null && gpayMode.gpayAppData != null) {
                        gpayMode.startPayment(gpayMode.gpayAppData!!, GpayPaymentMode.CARD, GpayConfig.SINGLETON.getPayUGPayCallback())
                    }
                } else {
                    // Unlike branches 1 and 3, an unusable card reports error code 3 to the
                    // merchant callback instead of calling handleInAppUnavailable.
                    if (GpayConfig.SINGLETON.getPayUGPayCallback() != null) {
                        GpayConfig.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(3, "Gpay can't initiate card payments. Please check cards on Gpay cards.")
                    }
                }
            }

            3 -> {
                val upi = gpayMode.isUpi
                val card = gpayMode.isCard

                if (upi == -1 || card == -1) return

                if (card == 1) {
                    if (GpayConfig.SINGLETON.getPayUGPayCallback() != null && gpayMode.gpayAppData != null) {
                        gpayMode.startPayment(gpayMode.gpayAppData!!, GpayPaymentMode.CARD, GpayConfig.SINGLETON.getPayUGPayCallback())
                    }
                } else if (upi == 1) {
                    if (GpayConfig.SINGLETON.getPayUGPayCallback() != null && gpayMode.gpayAppData != null) {
                        gpayMode.startPayment(gpayMode.gpayAppData!!, GpayPaymentMode.IN_APP, GpayConfig.SINGLETON.getPayUGPayCallback())
                    }
                } else {
                    gpayMode.handleInAppUnavailable()
                }
            }
        }
    }

    /**
     * Treats data as dataBytes message values followed by errorBytes slots and overwrites those
     * slots with the remainder of the shifted message divided by the degree-errorBytes generator.
     * For example, a 10-element data with errorBytes 4 has 6 message values and gets its check
     * values in data[6] through data[9].
     */
    fun computeErrorCorrection(data: IntArray, errorBytes: Int) {
        val field = this.primary as GenericGF

        if (errorBytes == 0) throw IllegalArgumentException("No error correction bytes")

        val dataBytes = data.size - errorBytes
        if (dataBytes <= 0) throw IllegalArgumentException("No data bytes provided")

        val cachedPolys = this.secondary as ArrayList<GenericGFPoly>

        // Extend the cached generator polynomials up to the requested degree
        if (errorBytes >= cachedPolys.size) {
            var last = cachedPolys[cachedPolys.size - 1]
            for (degree in cachedPolys.size..errorBytes) {
                var term = intArrayOf(1, field.a[degree - 1 + field.f])
                if (term[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < term.size && term[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    term = if (firstNonZero == term.size) intArrayOf(0) else term.copyOfRange(firstNonZero, term.size)
                }
                val lastField = last.a
                if (lastField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoeffs = last.b
                if (lastCoeffs[0] == 0 || term[0] == 0) {
                    last = lastField.c
                } else {
                    val product = IntArray(lastCoeffs.size + term.size - 1)
                    for (i in lastCoeffs.indices) {
                        val coefficient = lastCoeffs[i]
                        for (j in term.indices) {
                            product[i + j] = product[i + j] xor lastField.a(coefficient, term[j])
                        }
                    }
                    last = GenericGFPoly(lastField, product)
                }
                cachedPolys.add(last)
            }
        }

        val polynomial = cachedPolys[errorBytes]
        var coeffs = data.copyOf(dataBytes)

        if (dataBytes == 0) throw IllegalArgumentException()
        // Strips leading zero coefficients so the first one is nonzero, or leaves a single 0 when
        // all are zero; [0, 0, 5, 7] becomes [5, 7].
        if (dataBytes > 1 && coeffs[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && coeffs[firstNonZero] == 0) {
                firstNonZero++
            }
            coeffs = if (firstNonZero == dataBytes) intArrayOf(0) else coeffs.copyOfRange(firstNonZero, dataBytes)
        }

        if (errorBytes < 0) throw IllegalArgumentException()

        // The errorBytes trailing zeros shift the message up by errorBytes places, leaving room
        // for the check values at the low end.
        val padded = IntArray(coeffs.size + errorBytes)
        for (i in coeffs.indices) {
            padded[i] = field.a(coeffs[i], 1)
        }

        var remainder = GenericGFPoly(field, padded)

        // Polynomial long division of the padded data by the generator
        val divisorField = polynomial.a
        val divisorCoeffs = polynomial.b
        val sameField = field == divisorField
        val zero = field.c
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (divisorCoeffs[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val leadingTerm = divisorCoeffs[divisorCoeffs.size - 1 - polynomial.b()]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        val inverseLeadingTerm = field.a[field.d - field.b[leadingTerm] - 1]
        var quotient = zero
        // Each pass scales the generator by the remainder's first coefficient and
        // inverseLeadingTerm, shifts it by degreeDifference places and passes it to remainder.a,
        // stopping once remainder.b() is below polynomial.b() or the first coefficient is zero;
        // only the remainder is used afterwards.
        while (true) {
            val remainderCoeffs = remainder.b
            if (remainder.b() < polynomial.b() || remainderCoeffs[0] == 0) {
                break
            }
            val degreeDifference = remainder.b() - polynomial.b()
            val scale = field.a(remainderCoeffs[remainderCoeffs.size - 1 - remainder.b()], inverseLeadingTerm)
            val polyField = polynomial.a
            if (degreeDifference < 0) throw IllegalArgumentException()
            val term: GenericGFPoly
            if (scale == 0) {
                term = polyField.c
            } else {
                val scaled = IntArray(divisorCoeffs.size + degreeDifference)
                for (i in divisorCoeffs.indices) {
                    scaled[i] = polyField.a(divisorCoeffs[i], scale)
                }
                term = GenericGFPoly(polyField, scaled)
            }
            if (degreeDifference < 0) throw IllegalArgumentException()
            val monomial: GenericGFPoly
            if (scale == 0) {
                monomial = zero
            } else {
                val monomialCoeffs = IntArray(degreeDifference + 1)
                monomialCoeffs[0] = scale
                monomial = GenericGFPoly(field, monomialCoeffs)
            }
            quotient = quotient.a(monomial)
            remainder = remainder.a(term)
        }

        val (_, remainderPoly) = arrayOf(quotient, remainder)

        val correction = remainderPoly.b
        // A remainder shorter than errorBytes is right-aligned with zeros in front: with
        // errorBytes 4 and three remainder values, data[dataBytes] becomes 0 and the three values
        // follow.
        val gap = errorBytes - correction.size
        for (i in 0 until gap) data[dataBytes + i] = 0
        System.arraycopy(correction, 0, data, dataBytes + gap, correction.size)
    }

    /**
     * An I/O failure reaches the same callback j as an unparsable response, and anything j throws
     * is caught and printed.
     */
    override fun onFailure(call: okhttp3.Call, error: IOException) {
        try {
            (this.primary as retrofit2.g<Any?>).j(this.secondary as retrofit2.x<Any?>, error)
        } catch (e: Throwable) {
            t0.r(e)
            e.printStackTrace()
        }
    }

    /**
     * Under a lock on this instance, reads the stored log string, parses it as a JSON array, then
     * empties the stored value with a blocking commit. A missing or empty value yields an empty
     * array and is still reset; a read failure clears all preferences and also yields an empty
     * array.
     */
    fun readAndClearLogs(): JSONArray? {
        var logStr = ""

        return synchronized(this) {
            try {
                val prefs = this.primary as SharedPreferences?
                if (prefs != null) {
                    val stored = prefs.getString("KEY_PAYU_LOGS", "")
                    if (stored != null) {
                        logStr = stored
                    }
                }
            } catch (e: Exception) {
                (this.primary as SharedPreferences?)?.edit()?.clear()?.apply()
            }

            val jsonArray = if (logStr.isNotEmpty()) {
                try {
                    JSONArray(logStr)
                } catch (e: Exception) {
                    // This return leaves the whole function with null and skips the reset, so an
                    // unparsable value stays stored.
                    return null
                }
            } else {
                JSONArray()
            }

            val editor = this.secondary as SharedPreferences.Editor?
            editor?.putString("KEY_PAYU_LOGS", "")
            editor?.commit()

            jsonArray
        }
    }

    /**
     * Stores the formatted GMT date in primary and in the handler's data, and returns cipher, a
     * pipe, that date and a trailing pipe as the text to sign; calling it before buildAuthHeaders
     * makes the date header match the signed text.
     */
    fun signDateHeader(cipher: String): String {
        val now = Calendar.getInstance()
        now.timeZone = TimeZone.getTimeZone("UTC")
        now.time = Date()
        // Takes off the device zone's offset, which formatting in that zone adds back, so the header
        // carries the time in GMT. Locale.US keeps English day and month names.
        now.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset(now.timeInMillis))

        val dateStr = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).format(now.time)
        this.primary = dateStr

        val handler = this.secondary as PaymentCallbackHandler
        handler.data = dateStr

        return "$cipher|${this.primary as String}|"
    }

    /**
     * The signature is read from handler.context under the digest key, so storeCredentials must
     * have put it there first; the username comes from the same handler.
     */
    fun buildAuthHeaders(digest: String): HashMap<String, Any?> {
        val headers = HashMap<String, Any?>()
        val handler = this.secondary as PaymentCallbackHandler

        headers["date"] = handler.data as String?
        headers["Content-Type"] = "application/json"
        headers["authorization"] = "hmac username=\"${handler.username as String?}\", algorithm=\"sha512\", headers=\"date\", signature=\"${(handler.context as HashMap<String, String>)[digest]}\""

        return headers
    }

    /**
     * Extra headers are applied after the auth headers, so an extra entry such as Content-Type
     * replaces the default one.
     */
    fun mergeAuthHeaders(hmac: String, extraHeaders: HashMap<String, Any?>): HashMap<String, Any?> {
        val authHeaders = buildAuthHeaders(hmac)
        if (extraHeaders.isNotEmpty()) authHeaders.putAll(extraHeaders)
        return authHeaders
    }

    /**
     * Sets the username, copies the last date string from primary into the handler's data, which
     * is null if signDateHeader has not run on this instance, and merges the given headers into
     * the context map that buildAuthHeaders reads signatures from.
     */
    fun storeCredentials(apiKey: String, headers: HashMap<String, Any?>) {
        val handler = this.secondary as PaymentCallbackHandler

        handler.username = apiKey
        handler.data = this.primary as String?

        val ctx = handler.context as HashMap<String, Any?>
        ctx.putAll(headers)
    }
}
