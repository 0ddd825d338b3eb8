/*
 * Implements a one-argument callback whose behaviour depends on which constructor built it: the
 * constructor taking a PayUbizApiLayer sets branch 0, and the constructor taking a view model sets
 * branch 1. In branch 0 the callback receives a device id, stores it in InternalConfig and starts
 * an API call with the captured strings, the layer's params and the captured callback. In any
 * other branch it receives a SetMPinResponse and first clears the loader and the error texts. On
 * the success code it runs the captured handler, logs an analytics event and posts a success
 * sheet. On one of the listed OTP/MPIN validation codes it shows the message inline, and on any
 * other failure it logs the failure and posts a failure sheet.
 */
package com.payu.checkoutpro.layers

import android.app.Application
import androidx.datastore.core.t
import androidx.lifecycle.MutableLiveData
import com.payu.base.models.InternalConfig
import com.payu.base.models.OlwAPIResponse
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.SetMPinResponse
import com.payu.checkoutpro.models.ApiCallRequest
import com.payu.ui.R
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.ErrorConstants
import com.payu.ui.model.utils.EventStatus
import com.payu.ui.model.utils.SdkUiConstants
import com.payu.ui.view.fragments.otp.SimpleStatusBottomSheetFragment
import com.payu.ui.viewmodel.GlobalVaultViewModel
import org.json.JSONObject

/**
 * Callback shared by two flows: branch 0 stores the fetched device id and starts the API call,
 * any other branch handles the result of setting the MPIN.
 */
class MpinUpdateCallback : (Any?) -> Unit {
    /**
     * Only 0 selects the device-id path; invoke treats every other value as the MPIN-result path.
     */
    @JvmField val branch: Int
    @JvmField val flow: String
    /**
     * The five slots hold different types per branch. In branch 0 they hold three strings, the API
     * layer and the downstream callback. Otherwise they hold the view model, the MPIN-set handler,
     * the payment option, the success-sheet action and the failure-sheet action. The casts in
     * invoke hold only when the slots were filled by the matching constructor.
     */
    @JvmField val capturedA: Any?
    @JvmField val capturedB: Any?
    @JvmField val capturedC: Any?
    @JvmField val capturedD: Any?
    @JvmField val capturedE: Any?

    constructor(
        viewModel: GlobalVaultViewModel,
        onMpinSet: t,
        option: OlwPaymentOption,
        onSuccessSheetAction: () -> Unit,
        onFailureSheetAction: t,
        flow: String
    ) {
        this.branch = 1
        this.capturedA = viewModel
        this.capturedB = onMpinSet
        this.capturedC = option
        this.capturedD = onSuccessSheetAction
        this.capturedE = onFailureSheetAction
        this.flow = flow
    }

    /**
     * The result is typed Any? so that both branches share one signature; it is cast to String? in
     * branch 0 and to SetMPinResponse? otherwise.
     */
    override fun invoke(result: Any?) {
        val setMPinResponse: SetMPinResponse?
        val olwApiResponse: OlwAPIResponse?
        var iSetMPinSuccess: Boolean

        when (this.branch) {
            0 -> {
                val deviceId: String? = result as String?
                val apiLayer: PayUbizApiLayer = this.capturedD as PayUbizApiLayer
                // A null device id is stored as null here, but in the request below it is replaced
                // by an empty string.
                InternalConfig.deviceId = deviceId
                // The request takes the flow, the captured strings in order A, B, C, both
                // parameter objects from the layer, and capturedE as its callback.
                apiLayer.makeApiCall(
                    ApiCallRequest(
                        deviceId ?: "",
                        this.flow,
                        this.capturedA as String,
                        this.capturedB as String,
                        this.capturedC as String,
                        apiLayer.payuBizparams,
                        apiLayer.payUPaymentParams,
                        (this.capturedE as (Any?) -> Unit)
                    )
                )
            }

            else -> {
                val olwPaymentOption: OlwPaymentOption = this.capturedC as OlwPaymentOption
                val response = result as SetMPinResponse?
                val viewModel: GlobalVaultViewModel = this.capturedA as GlobalVaultViewModel
                val mLoaderEvent: MutableLiveData<Boolean> = viewModel.showLoader
                val bottomSheet = viewModel.bottomSheetEvent
                val sAppContext: Application = viewModel.appContext
                // The loader is hidden and both error texts are reset before the result is
                // inspected, so an error from an earlier attempt does not stay on screen whatever
                // the outcome.
                mLoaderEvent.value = false
                viewModel.mpinError.value = ""
                viewModel.otpError.value = ""

                setMPinResponse = response;
                if (setMPinResponse != null) {
                    olwApiResponse = setMPinResponse.olwAPIResponse;
                } else {
                    olwApiResponse = null;
                }
                // Success needs a non-null response, a non-null olwAPIResponse and a matching
                // code. A null response gives a null code, which differs from every validation
                // code below, so it ends with the failure sheet.
                iSetMPinSuccess = olwApiResponse?.responseCode == SdkUiConstants.CP_OLW_API_SUCCESS_CODE
                if (iSetMPinSuccess) {
                    (this.capturedB as t).invoke()
                    val jSONObject: JSONObject = JSONObject()
                    // The payload has bank name, view-model mobile number and flow; the failure
                    // path sends the same keys under the same event name, and only the status
                    // differs.
                    jSONObject.put("wallet_name", olwPaymentOption.bankName)
                    jSONObject.put("mobile", viewModel.mobileNumber())
                    jSONObject.put("flow", this.flow)
                    AnalyticsUtils.logKibanaInfoEvent(
                        sAppContext,
                        "olw_mpin_updated",
                        jSONObject,
                        status = EventStatus.Success.name
                    )
                    val function0: Function0<Unit> = this.capturedD as Function0<Unit>
                    // The server's message is preferred; the localized success string is used when
                    // the response or its message is null.
                    var string: String? = if (olwApiResponse != null) {
                        olwApiResponse.responseMessage
                    } else {
                        null
                    }
                    if (string == null) {
                        string = sAppContext.getString(R.string.mpin_is_successfully_set)
                    }
                    // The arguments are title, subtitle, icon, background colour, 3000, the flag
                    // true (the failure sheet passes false), the option and the success action.
                    val simpleStatusBottomSheetData: SimpleStatusBottomSheetData =
                        SimpleStatusBottomSheetData(
                            string,
                            sAppContext.getString(R.string.closing_this_tab_please_wait),
                            R.drawable.payu_success_icon,
                            R.color.payu_color_E8EDF7,
                            3000,
                            true,
                            olwPaymentOption,
                            function0
                        )
                    val statusSheet: SimpleStatusBottomSheetFragment = SimpleStatusBottomSheetFragment()
                    statusSheet.statusData = simpleStatusBottomSheetData
                    // The fragment is posted to the view model's bottom-sheet event for its
                    // observers; this callback does not show it itself.
                    bottomSheet.value = statusSheet
                } else {
                    // OTP / MPIN validation errors are shown inline; anything else ends the flow with a sheet
                    if (olwApiResponse?.responseCode != ErrorConstants.CP_OTP_EXPIRED_CODE &&
                        olwApiResponse?.responseCode != ErrorConstants.CP_MPIN_OR_OTP_DID_NOT_MATCH &&
                        olwApiResponse?.responseCode != ErrorConstants.CP_INVALID_OTP &&
                        olwApiResponse?.responseCode != ErrorConstants.CP_OTP_INVALID_CODE &&
                        olwApiResponse?.responseCode != ErrorConstants.CP_INVALID_OTP_LENGTH &&
                        olwApiResponse?.responseCode != ErrorConstants.CP_INVALID_MPIN_LENTH_CODE
                    ) {
                        val jSONObject2: JSONObject = JSONObject()
                        jSONObject2.put("wallet_name", olwPaymentOption.bankName)
                        jSONObject2.put("mobile", viewModel.mobileNumber())
                        jSONObject2.put("flow", this.flow)
                        AnalyticsUtils.logKibanaInfoEvent(
                            sAppContext,
                            "olw_mpin_updated",
                            jSONObject2,
                            status = EventStatus.Failure.name
                        )
                        val function02: t = this.capturedE as t
                        // The failure sheet uses a fixed localized title and ignores any server
                        // message, unlike the success sheet.
                        val string2: String = sAppContext.getString(R.string.facing_issue_while_setting_up_mpin)
                        val simpleStatusBottomSheetData2: SimpleStatusBottomSheetData =
                            SimpleStatusBottomSheetData(
                                string2,
                                sAppContext.getString(R.string.close_this_tab_and_retry),
                                R.drawable.ic_hexagonal_warning_red,
                                R.color.payu_color_F7E8E8,
                                3000,
                                false,
                                olwPaymentOption,
                                function02
                            )
                        val statusSheet2: SimpleStatusBottomSheetFragment = SimpleStatusBottomSheetFragment()
                        statusSheet2.statusData = simpleStatusBottomSheetData2
                        bottomSheet.value = statusSheet2
                    } else {
                        // For the six validation codes the flow stays open: no event or sheet is
                        // produced, and mpinError gets the server message or, failing that, the
                        // please-try-again string.
                        viewModel.mpinError.value = response?.olwAPIResponse?.responseMessage
                            ?: sAppContext.getString(R.string.payu_please_try_again)
                    }
                }
            }
        }
    }

    constructor(
        flow: String,
        valueA: String,
        valueB: String,
        valueC: String,
        layer: PayUbizApiLayer,
        callback: (Any?) -> Unit
    ) {
        this.branch = 0
        this.flow = flow
        this.capturedA = valueA
        this.capturedB = valueB
        this.capturedC = valueC
        this.capturedD = layer
        // capturedE is later passed as the callback inside the ApiCallRequest built in branch 0.
        this.capturedE = callback
    }
}
