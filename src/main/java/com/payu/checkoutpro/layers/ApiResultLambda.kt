/*
 * Runs one of three API follow-ups in invoke, chosen by kind and reading its inputs from the
 * untyped arg1 to arg3. Kind 0 deletes a saved payment option, and kind 1 records the device id
 * and starts a checkout session call. Any other kind reacts to an OLW OTP response by starting a
 * resend timer, closing with an error, or showing a retry message. Because each branch casts the
 * args, the constructor values must match the kind: the dedicated constructor always sets kind 1
 * with the layer, parameter map and callback.
 */
package com.payu.checkoutpro.layers

import android.content.Context
import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PaymentOption
import com.payu.checkoutpro.models.CheckoutSession
import com.payu.checkoutpro.models.DeleteOptionRequest
import com.payu.gpay.intent.GPayCountdownTimer
import com.payu.ui.UiStrings
import com.payu.ui.model.utils.ErrorConstants
import com.payu.ui.model.utils.SdkUiConstants
import com.payu.ui.viewmodel.OlwViewModel

class ApiResultLambda : Function1<Any?, Unit> {

    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val kind: Int

    /**
     * For kind 0 the args are a PayUbizApiLayer, the option to delete and an
     * OnDeleteSavedOptionListener; for the OLW kinds they are an OlwViewModel, an OlwPaymentOption
     * and a Context.
     */
    constructor(arg1: Any?, arg2: PaymentOption?, arg3: Any?, kind: Int) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    // Stores the device id and starts the checkout session call
    constructor(map: HashMap<*, *>, layer: PayUbizApiLayer, callback: Function1<*, *>) {
        kind = 1
        arg2 = map
        arg1 = layer
        arg3 = callback
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0-> {
                (arg1 as PayUbizApiLayer).apply {
                    // A null invoke argument reaches DeleteOptionRequest as an empty string.
                    executeApiCall(DeleteOptionRequest(payuBizparams, payUPaymentParams, p1 as String?
                        ?: "", arg2 as PaymentOption, arg3 as OnDeleteSavedOptionListener))
                }
            }
            1-> {
                (arg1 as PayUbizApiLayer).apply {
                    // A null device id is stored as "" both in the map and in payuBizparams;
                    // CheckoutSession receives that same map, so it carries the deviceId entry.
                    val deviceId = p1 as String?
                    (arg2 as HashMap<String, String>)["deviceId"] =
                        deviceId ?: ""
                    payuBizparams.setDeviceDetails(deviceId ?: "")
                    checkoutSession = CheckoutSession(
                        context,
                        payuBizparams,
                        payUPaymentParams,
                        arg2 as HashMap<*, *>,
                        arg3 as Function1<Any?, Unit>
                    )
                    // The session is kept on the layer before it runs, so the layer always refers
                    // to the latest one.
                    checkoutSession?.let { it -> executeApiCall(it) }
                }
            }
            else-> {
                val context = arg3 as Context
                val response = p1 as OlwAPIResponse?
                when (response?.responseCode) {
                    SdkUiConstants.CP_OLW_API_SUCCESS_CODE -> {
                        (arg1 as OlwViewModel).apply {
                            // Cancelling first keeps at most one countdown running; the new timer
                            // lasts 60 × 1000 = 60000 ms.
                            countDownTimer?.cancel()
                            otpSent.value = true
                            countDownTimer =
                                GPayCountdownTimer(this, 60 * 1000L, 2).start()

                        }
                    }
                    // Blocked users and exhausted OTP limits close the flow, showing the server
                    // message or a generic retry text when it is null.
                    ErrorConstants.CP_USER_BLOCKED_CODE, ErrorConstants.CP_OTP_LIMIT_REACHED_CODE -> {
                        (arg1 as OlwViewModel).showErrorAndClose(
                            arg2 as OlwPaymentOption, response?.responseMessage ?: context.getString(
                                UiStrings.payu_please_try_again),
                            context.getString(UiStrings.closing_this_tab_please_wait)
                        )
                    }
                    else -> {
                        (arg1 as OlwViewModel).errorMessage.value = context.getString(
                            UiStrings.payu_please_try_again)
                    }
                }
            }
        }
    }
}
