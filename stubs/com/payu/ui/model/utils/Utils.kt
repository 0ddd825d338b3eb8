// Stand-in for PayU UI's utilities: global-vault token and consent in shared preferences, bank
// lists, amount formatting and payment-mode checks.
package com.payu.ui.model.utils

import android.content.Context
import com.payu.base.models.ApiResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.ui.SdkUiInitializer
import java.util.Locale

object Utils {
    private const val PREFS = "payu_ui_prefs"
    private const val KEY_TOKEN = "gv_user_token"
    private const val KEY_MOBILE = "gv_mobile_number"
    private const val KEY_CONSENT = "gv_user_consent"

    @JvmField
    var topBankList: ArrayList<Any> = ArrayList()
    @JvmField
    var otherBanksList: ArrayList<Any> = ArrayList()
    @JvmField
    var upiIntentList: ArrayList<Any> = ArrayList()

    // first: the stored user token, second: the mobile number stored with it.
    fun getGlobalVaultStoredUserToken(context: Context): Pair<String?, String?> {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return Pair(prefs.getString(KEY_TOKEN, null), prefs.getString(KEY_MOBILE, null))
    }

    fun storeGlobalVaultUserToken(context: Context, token: String, mobileNumber: String?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_TOKEN, token)
            .putString(KEY_MOBILE, mobileNumber)
            .apply()
    }

    // null when no consent was ever stored.
    fun getUserConsent(context: Context): Boolean? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return if (prefs.contains(KEY_CONSENT)) prefs.getBoolean(KEY_CONSENT, false) else null
    }

    fun storeUserConsent(context: Context, consent: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_CONSENT, consent)
            .apply()
    }

    fun isSiTxn(): Boolean = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null

    // No offer data reaches this stand-in, so no payment type carries an offer.
    fun isOfferAvailableInPaymentType(paymentType: PaymentType): Boolean = false

    // True when some mode is neither a closed-loop wallet nor a Sodexo card.
    fun isListHasItemsWithoutSodexoAndClw(list: ArrayList<PaymentMode>?): Boolean =
        list?.any { mode ->
            mode.type != PaymentType.CLOSED_LOOP_WALLET &&
                mode.optionDetail?.any { it is SodexoCardOption } != true
        } ?: false

    // Two decimals, e.g. "510" gives "510.00"; a null or unparsable amount is returned as given.
    fun formatAmount(amount: String?): String? =
        amount?.toDoubleOrNull()?.let { String.format(Locale.ENGLISH, "%.2f", it) } ?: amount

    // null when the response says eligible; otherwise its error message ("" when it has none).
    fun getEligibilityDetails(apiResponse: ApiResponse, paymentType: PaymentType?): String? =
        if (apiResponse.status == true) null else apiResponse.errorMessage ?: ""
}
