/*
 * Refreshes the shared QuickOptionsStore.quickOptionsList from a PaymentModeResponse and
 * republishes it to the callback in arg1. Kind 0 updates the closed loop wallet entry with its
 * fetched balance, and any other kind swaps the Sodexo entry for one rebuilt by
 * QuickOptionsStore.buildSodexoMode. In both branches only the first matching entry changes, the
 * whole list is wrapped in a QuickOptionsModel inside a PayUApiResponse, and that response is
 * stored as latestResponse before the callback runs. pendingResponseCallback holds the listener
 * only while it is being invoked, and a null or empty list leaves everything unchanged without
 * calling back.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.QuickOptionsStore
import com.payu.india.Model.PaymentModeResponse

class QuickOptionsLambda(@JvmField val arg1: Function1<Any?, Unit>?, @JvmField val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(kind){
            0->{
                // Updates the closed loop wallet quick option with the fetched balance
                val paymentModeResponse = p1 as PaymentModeResponse?
                val paymentModes = QuickOptionsStore.quickOptionsList
                if (!paymentModes.isNullOrEmpty()){
                    for ((index, paymentMode) in paymentModes.withIndex()) {
                        if (paymentMode.type == PaymentType.CLOSED_LOOP_WALLET){
                            // With no option detail, or a first element that is not a
                            // SodexoCardOption, a fresh option is used, so selectedSodexoOption is
                            // never left null.
                            val usingOption = if (paymentMode.optionDetail.isNullOrEmpty()) SodexoCardOption() else {
                                paymentMode.optionDetail?.get(0) as? SodexoCardOption ?: SodexoCardOption()
                            }
                            QuickOptionsStore.selectedSodexoOption = usingOption
                            // fetchedStatus falls to 0 and rises to 1 only for a numeric balance:
                            // "250.50" parses and gives 1, while "abc" keeps 0 and leaves the old
                            // balance in place.
                            usingOption.fetchedStatus = 0
                            if (!paymentModeResponse?.closedLoopWalletInfo?.balance.isNullOrEmpty()) {
                                if (paymentModeResponse?.closedLoopWalletInfo?.balance?.toDoubleOrNull() != null) {
                                    QuickOptionsStore.selectedSodexoOption.balance =
                                        paymentModeResponse.closedLoopWalletInfo.balance
                                    QuickOptionsStore.selectedSodexoOption.fetchedStatus = 1
                                }
                            }
                            // The entry's details become a one-element list, so any further
                            // options it held are dropped.
                            paymentMode.optionDetail = arrayListOf<PaymentOption>().apply {
                                add(QuickOptionsStore.selectedSodexoOption)
                            }
                            paymentModes[index] = paymentMode
                            val model = QuickOptionsModel().apply {
                                quickOptionsList = QuickOptionsStore.quickOptionsList
                            }
                            // The response is built and stored even when arg1 is null, but then no
                            // callback runs.
                            val apiResponse = PayUApiResponse(arg1, false, model)
                            org.chromium.support_lib_boundary.util.a.latestResponse = apiResponse
                            val listener = apiResponse.listener
                            org.chromium.support_lib_boundary.util.a.pendingResponseCallback = listener
                            listener?.invoke(apiResponse.response)
                            org.chromium.support_lib_boundary.util.a.pendingResponseCallback = null
                            break
                        }
                    }
                }
            }
            else -> {
                // Replaces the Sodexo quick option with one built from the response
                val paymentModeResponse = p1 as PaymentModeResponse?
                val paymentModes = QuickOptionsStore.quickOptionsList
                if (!paymentModes.isNullOrEmpty()){
                    for ((index, paymentMode) in paymentModes.withIndex()) {
                        if (paymentMode.type == PaymentType.SODEXO){
                            // The entry is replaced by a newly built mode rather than edited in
                            // place, so earlier references to the old entry no longer reflect the
                            // list.
                            paymentModes[index] = QuickOptionsStore.buildSodexoMode(paymentModeResponse)
                            val model = QuickOptionsModel().apply {
                                quickOptionsList = QuickOptionsStore.quickOptionsList
                            }
                            val apiResponse = PayUApiResponse(arg1, false, model)
                            org.chromium.support_lib_boundary.util.a.latestResponse = apiResponse
                            val listener = apiResponse.listener
                            org.chromium.support_lib_boundary.util.a.pendingResponseCallback = listener
                            listener?.invoke(apiResponse.response)
                            org.chromium.support_lib_boundary.util.a.pendingResponseCallback = null
                            break
                        }
                    }
                }
            }
        }

    }
}
