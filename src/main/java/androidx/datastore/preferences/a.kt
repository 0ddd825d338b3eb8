/*
 * Packs several unrelated zero-argument actions into one callable. The integer kind picks the
 * branch when it is invoked, and target and argument are cast to whatever types that branch
 * expects. One branch resolves a preferences file path under the app's files directory. Another
 * copies fields from the chosen payment option into the request's PaymentParams and hands off to
 * request helpers. Another wraps a payment-mode error into a quick-options response and publishes
 * it through shared static fields, one reacts to a dismissed OTP dialog, and the last resets
 * global vault state and restarts its resend timer. A kind that does not match the runtime types
 * of target or argument fails with a ClassCastException.
 */
package androidx.datastore.preferences

import android.content.Context
import android.util.Log
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.OfferInfo
import com.payu.base.models.OlwPaymentOption
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.checkoutpro.models.CheckoutSession
import com.payu.checkoutpro.models.PaymentRequest
import com.payu.checkoutpro.utils.CheckoutProRegistry
import com.payu.india.Model.PaymentModeResponse
import com.payu.paymentparamhelper.PaymentParams
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SimpleStatusBottomSheetData
import com.payu.ui.view.fragments.otp.OtpDialogFragment
import com.payu.ui.viewmodel.GlobalVaultViewModel
import com.payu.ui.viewmodel.GlobalVaultResendTimer
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Function0 shared by several callers; [kind] selects what [invoke] does:
 *   0: DataStore preferences file
 *   1: fills the payment params for the selected payment type
 *   2: error quick options response
 *   3: follow-up after the status bottom sheet is dismissed
 *   other: global vault resend OTP timer
 */
class a(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch yields a value. Kind 0 returns a File. Kind 1 returns whatever the matching
     * request helper returns, or null when a required bank code or option is missing. Kind 2, kind
     * 3 and every other kind return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val context = target as Context
            // The file name is the argument's a value plus the .preferences_pb suffix. For
            // example, a value of "settings" gives the relative path
            // datastore/settings.preferences_pb.
            val fileName = (argument as b).a + ".preferences_pb"
            // The path is resolved against the application context's filesDir. Constructing a File
            // only builds a path and creates nothing on disk.
            File(context.applicationContext.filesDir, "datastore/$fileName")
        }
        1 -> {
            // Fills the payment params for the selected payment type and builds its payload.
            val request = target as PaymentRequest
            // The keys come from request.hashKey(). A missing key gives a null hash, and most
            // branches still write that null into the params.
            val hashes = argument as HashMap<String?, Any?>
            val apiLayer = request.apiLayer
            val paymentParams = request.paymentParams as PaymentParams

            // Split details are copied only when they are non-null and non-empty, so an empty
            // value never overwrites what paymentParams already holds.
            val splitDetails = apiLayer.payUPaymentParams.splitPaymentDetails
            if (!splitDetails.isNullOrEmpty()) {
                paymentParams.splitPaymentDetails = apiLayer.payUPaymentParams.splitPaymentDetails
            }

            val hash = hashes.get(request.hashKey()) as String?
            Log.d(request.logTag, "PaymentType =" + request.paymentType)
            // Each branch casts paymentOption to the subtype its payment type implies, so a
            // mismatched option throws instead of returning null. Only the OLW and
            // CLOSED_LOOP_WALLET branches check for a null option.
            when (request.paymentType) {
                PaymentType.CASH, PaymentType.NEFT_RTGS, PaymentType.REWARD ->
                    request.buildOptionHash(request.paymentOption as PaymentOption, hashes.get(request.hashKey()) as String?)

                PaymentType.WALLET -> {
                    val walletOption = request.paymentOption as WalletOption
                    val walletHash = hashes.get(request.hashKey()) as String?
                    val bankCode = CheckoutProRegistry.getParam("bankCode", walletOption.otherParams as? HashMap<*, *>) as String?
                    if (bankCode != null) {
                        // This is reached only when the option's otherParams supplied a bankCode.
                        // Otherwise the branch yields null before any param is written.
                        paymentParams.bankCode = bankCode
                        paymentParams.pgAppVersion = walletOption.pgAppVersion
                        paymentParams.hash = walletHash
                        // The phone is overwritten only with a non-empty number, so an empty one
                        // keeps any earlier value.
                        if (walletOption.phoneNumber.isNotEmpty()) paymentParams.phone = walletOption.phoneNumber
                        request.finishOption(walletOption)
                    } else null
                }

                PaymentType.CARD -> {
                    val cardOption = request.paymentOption
                    // Saved cards are paid by token, using card fields taken from the stored
                    // option before finishOption is called. New card details go to
                    // buildCardOptionHash instead.
                    if (cardOption is SavedCardOption) {
                        paymentParams.cardToken = cardOption.cardToken
                        paymentParams.cardName = cardOption.cardAlias
                        paymentParams.expiryYear = cardOption.expiryYear
                        paymentParams.expiryMonth = cardOption.expiryMonth
                        paymentParams.cvv = cardOption.cvv
                        paymentParams.lookupId = cardOption.lookupId
                        paymentParams.hash = hash
                        // Standing-instruction params are attached only when payUSIParams is set.
                        // They are converted through toSiParams and then given the card type and
                        // category.
                        apiLayer.payUPaymentParams.payUSIParams?.let { sip ->
                            val siParams = PaymentRequest.toSiParams(sip)
                            siParams.cardType = cardOption.cardBinInfo?.cardType?.name
                            val cardCategoryBin = cardOption.cardBinInfo
                            // The category prefers cardBinInfo.cardCategory and falls back to the
                            // scheme name. For example, a RUPAYCC scheme with no category gives
                            // "RUPAYCC".
                            siParams.cardCategory = if (cardCategoryBin?.cardCategory != null) {
                                cardOption.cardBinInfo?.cardCategory
                            } else {
                                when (cardOption.cardBinInfo?.cardScheme) {
                                    CardScheme.MAST -> "MAST"
                                    CardScheme.MAES -> "MAES"
                                    CardScheme.SMAE -> "SMAE"
                                    CardScheme.VISA -> "VISA"
                                    CardScheme.AMEX -> "AMEX"
                                    CardScheme.JCB -> "JCB"
                                    CardScheme.RUPAY -> "RUPAY"
                                    CardScheme.RUPAYCC -> "RUPAYCC"
                                    CardScheme.DINR -> "DINR"
                                    CardScheme.DISCOVER -> "DISCOVER"
                                    else -> ""
                                }
                            }
                            paymentParams.siParams = siParams
                        }
                        // cardBin is cleared for token payments, and networkToken is set only when
                        // it is non-empty.
                        paymentParams.cardBin = null
                        if (cardOption.networkToken.isNotEmpty()) paymentParams.networkToken = cardOption.networkToken
                        request.finishOption(cardOption)
                    } else {
                        request.buildCardOptionHash(cardOption as CardOption, hash)
                    }
                }

                PaymentType.UPI -> {
                    val upiOption = request.paymentOption as UPIOption
                    val bankCode = CheckoutProRegistry.getParam("bankCode", upiOption.otherParams as? HashMap<*, *>) as String?
                    if (bankCode != null) {
                        paymentParams.bankCode = bankCode
                        paymentParams.hash = hash
                        // For bank code TEZOMNI the vpa is not copied, while every other UPI bank
                        // code sends the option's vpa.
                        if (bankCode != "TEZOMNI") paymentParams.vpa = upiOption.vpa
                        // As with saved cards, SI params are added only when payUSIParams exists.
                        apiLayer.payUPaymentParams.payUSIParams?.let {
                            paymentParams.siParams = PaymentRequest.toSiParams(it)
                        }
                        request.finishOption(upiOption)
                    } else null
                }

                PaymentType.BNPL -> {
                    val other = request.paymentOption?.otherParams
                    val other2 = other as? HashMap<*, *>
                    // A String bankCode must be present in otherParams. LAZYPAY, matched in any
                    // case such as "lazypay", finishes directly. Any other code treats the option
                    // as an EMIOption and builds a card-style hash.
                    if (other2?.containsKey("bankCode") == true && other2["bankCode"] as? String != null) {
                        if ("LAZYPAY".equals(other2["bankCode"].toString(), ignoreCase = true)) {
                            paymentParams.bankCode = other2["bankCode"] as? String
                            paymentParams.hash = hash
                            request.finishOption(request.paymentOption as PaymentOption?)
                        } else {
                            val emiOption = request.paymentOption as EMIOption
                            val emiOther = emiOption.otherParams as? HashMap<*, *>
                            if (emiOther?.containsKey("bankCode") == true && emiOther["bankCode"] as? String != null) {
                                paymentParams.bankCode = emiOther["bankCode"] as? String
                                // The bankCode is also written back onto the EMI option before
                                // buildCardOptionHash receives it.
                                emiOption.bankCode = paymentParams.bankCode
                                request.buildCardOptionHash(emiOption, hash)
                            } else null
                        }
                    } else null
                }

                PaymentType.SODEXO -> {
                    val sodexoOption = request.paymentOption as SodexoCardOption
                    val bankCode = CheckoutProRegistry.getParam(
                        "bankCode", sodexoOption.otherParams as? HashMap<*, *>
                    ) as String?
                    if (sodexoOption.isNewCard) {
                        paymentParams.saveSodexoCard = if (sodexoOption.shouldSaveCard) 1 else 0
                        paymentParams.cardNumber = sodexoOption.cardNumber
                        paymentParams.expiryMonth = sodexoOption.expiryMonth
                        paymentParams.expiryYear = sodexoOption.expiryYear
                        paymentParams.cvv = sodexoOption.cvv
                        paymentParams.cardName = sodexoOption.nameOnCard
                        paymentParams.hash = hash
                    }
                    // This is set for new and saved cards alike. A missing bankCode is written as
                    // null rather than ending the branch.
                    paymentParams.bankCode = bankCode
                    paymentParams.hash = hash
                    if (sodexoOption.isNewCard) paymentParams.sodexoSourceId = ""
                    request.finishOption(sodexoOption)
                }

                PaymentType.GIFT_CARD -> {
                    val giftCardOption = request.paymentOption as SodexoCardOption
                    val bankCode = CheckoutProRegistry.getParam(
                        "bankCode", giftCardOption.otherParams as? HashMap<*, *>
                    ) as String?
                    paymentParams.bankCode = bankCode
                    paymentParams.hash = hash
                    // Gift cards reuse SodexoCardOption and add walletUrn and loadAmount on top of
                    // bankCode and hash.
                    paymentParams.walletUrn = giftCardOption.walletUrn
                    paymentParams.loadAmount = giftCardOption.loadAmount
                    request.finishOption(giftCardOption)
                }

                PaymentType.OLW -> {
                    val olwOption = request.paymentOption
                    // The option must be non-null and must carry a bankCode, otherwise the branch
                    // yields null with nothing written.
                    if (olwOption != null) {
                        val bankCode = CheckoutProRegistry.getParam(
                            "bankCode", olwOption.otherParams as? HashMap<*, *>
                        ) as String?
                        if (bankCode != null) {
                            paymentParams.bankCode = bankCode
                            paymentParams.hash = hash
                            if (olwOption.phoneNumber.isNotEmpty()) paymentParams.phone = olwOption.phoneNumber
                            request.finishOption(olwOption)
                        } else null
                    } else null
                }

                PaymentType.CLOSED_LOOP_WALLET -> {
                    val walletOption = request.paymentOption
                    if (walletOption != null) {
                        // loadAmount is taken only from an OlwPaymentOption. Any other option type
                        // writes null.
                        paymentParams.loadAmount = (walletOption as? OlwPaymentOption)?.loadAmount
                        request.buildOptionHash(walletOption, hash)
                    } else null
                }

                else -> {
                    // Any payment type not listed above is treated as a card option.
                    request.buildCardOptionHash(request.paymentOption as CardOption, hash)
                }
            }
        }

        2 -> {
            val checkoutSession = target as CheckoutSession
            val paymentModeResponse = argument as PaymentModeResponse

            // This builds an error-only quick options model whose message and code come from
            // postData. Both are null when postData is absent.
            val result = QuickOptionsModel().apply {
                errorResponse = ErrorResponse().apply {
                    errorMessage = paymentModeResponse.postData?.result
                    errorCode = paymentModeResponse.postData?.code
                }
                val paymentModes = ArrayList<PaymentMode>()
                retrofit2.adapter.rxjava2.a.b(paymentModes)
                quickOptionsList = paymentModes
            }
            // The model is wrapped together with the session's sessionResponse.
            val apiResponse = PayUApiResponse(checkoutSession.sessionResponse, false, result)
            // The response and its listener are kept in shared static fields. If activeResponse is still
            // null, the listener stays pending in pendingResponseCallback for later delivery.
            org.chromium.support_lib_boundary.util.a.latestResponse = apiResponse
            val pendingResponseCallback = apiResponse.listener
            org.chromium.support_lib_boundary.util.a.pendingResponseCallback = pendingResponseCallback
            // When activeResponse is already set, both callbacks fire. The pending one receives
            // this response's payload and the active one receives the active response cast to a
            // list. Both are then cleared so neither fires again.
            if (org.chromium.support_lib_boundary.util.a.activeResponse != null) {
                pendingResponseCallback?.invoke(apiResponse.response)
                val activeResponseCallback = org.chromium.support_lib_boundary.util.a.activeResponseCallback
                activeResponseCallback?.invoke(
                    org.chromium.support_lib_boundary.util.a.activeResponse?.response as ArrayList<*>?
                )
                org.chromium.support_lib_boundary.util.a.pendingResponseCallback = null
                org.chromium.support_lib_boundary.util.a.activeResponseCallback = null
            }
            Unit
        }

        3 -> {
            val dialog = target as OtpDialogFragment
            // The dialog is dismissed first. The follow-up runs only when olwViewModel is present.
            dialog.dismiss()
            dialog.olwViewModel?.let { viewModel ->
                val result = argument as SimpleStatusBottomSheetData
                // A postDelayAction takes precedence. The balance check runs only when there is no
                // postDelayAction and isSetMPinSuccess is true.
                if (result.postDelayAction != null) {
                    result.postDelayAction?.invoke()
                } else if (result.isSetMPinSuccess) {
                    val session = SdkUiInitializer.apiLayer?.payUPaymentParams
                    // A missing or unparseable amount or balance becomes 0.0. For example, a null
                    // amount against a balance of "abc" still proceeds, since 0.0 <= 0.0.
                    val checkoutAmount = session?.amount?.toDoubleOrNull() ?: 0.0
                    val walletBalance = result.paymentOption.balance.toDoubleOrNull() ?: 0.0
                    // A balance equal to the amount is enough. For example, an amount of "500.00"
                    // against a balance of "500" proceeds.
                    if (checkoutAmount <= walletBalance) {
                        viewModel.proceedWithOption(result.paymentOption)
                    } else {
                        viewModel.handleInsufficientBalance(result.paymentOption, true)
                    }
                }
            }
            Unit
        }

        else -> {
            val viewModel = target as GlobalVaultViewModel
            GlobalVaultViewModel.resetGlobalVaultState(viewModel, 255)
            // The global vault bottom sheet is requested with a null second value.
            viewModel.bottomSheetEvent.value = Pair(R.layout.globalvault_bottomsheet, null)
            // The countdown value is reset to 0 before the new timer starts.
            viewModel.resendOtpTimerValue.value = 0
            // Any running loader timer is cancelled before a new one replaces it, so the old
            // countdown does not keep running alongside the new one.
            viewModel.loaderTimer?.cancel()
            Log.d(viewModel.logTag, "showGlobalVaultResendOTPTimer")
            viewModel.loaderTimer = GlobalVaultResendTimer(viewModel, 0).start()
            // The offer info is stored only after the timer has been restarted.
            viewModel.globalVaultOfferInfo = argument as OfferInfo
            Unit
        }
    }
}
