/*
 * Caches convenience-fee FeeCombinations per payment-mode key and answers lookups and fee/tax
 * totals from that cache. Entries sit in four maps split two ways: standing-instruction versus
 * regular payments, and plain versus tied to a selected offer.
 * InternalConfig.userSelectedOfferInfo is checked at both write and read time, so entries added
 * while an offer is active are visible only while that same offer key is still selected. The
 * lookup methods take their SI flag by default from whether the current payment params carry SI
 * params. Mode-name helpers normalise payment modes into fee codes, for example wallets into
 * CASHCARD.
 */
package com.payu.ui.model.managers

import com.payu.base.models.FeeCombinations
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.ui.SdkUiInitializer
import java.util.Locale

/***
 *
 * Manager to save convenience fee related data, and utilities methods related to it.
 */
internal object CFManager {
    private var cfMap = HashMap<String?, FeeCombinations?>()
    private var cfMapForSI = HashMap<String?, FeeCombinations?>()

    /**
     * The offer maps store the offer key next to the fees so that a lookup can reject data saved
     * under a different offer.
     */
    private var offerCFMap = HashMap<String?, Pair<String, FeeCombinations?>>()
    private var offerCFMapForSI = HashMap<String?, Pair<String, FeeCombinations?>>()

    /**
     * Returns the stored fees only when the saved offer key equals offerkey. A mismatch or a
     * missing key gives null, and the plain maps are never consulted.
     */
    private fun getOfferCF(offerkey: String?, key: String?, forSI: Boolean): FeeCombinations? {
        if (!forSI) {
            val offerCFData = offerCFMap[key]
            offerCFData?.run {
                if (first == offerkey) return second
            }
        } else {
            val offerCFData = offerCFMapForSI[key]
            offerCFData?.run {
                if (first == offerkey) return second
            }
        }
        return null
    }

    fun addCFData(key: String?, data: FeeCombinations?, forSI: Boolean = false) {
        // This routing matches the readers below: data added while an offer is selected goes only
        // to the offer maps, and a null offer key is saved as an empty string.
        if (InternalConfig.userSelectedOfferInfo == null) {
            if (!forSI) {
                cfMap[key] = data
            } else {
                cfMapForSI[key] = data
            }
        } else {
            if (!forSI) {
                offerCFMap[key] =
                    Pair(InternalConfig.userSelectedOfferInfo?.offerKey ?: "", data)
            } else {
                offerCFMapForSI[key] = Pair(
                    InternalConfig.userSelectedOfferInfo?.offerKey ?: "",
                    data
                )
            }
        }

    }

    /**
     * The forSI default is evaluated on every call, so it reflects the payment params current at
     * that moment.
     */
    fun checkIfCFPresent(
        key: String?,
        forSI: Boolean = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
    ):
            Boolean {
        return if (InternalConfig.userSelectedOfferInfo != null) {
            getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, key, forSI) != null
        } else if (forSI) {
            // containsKey is true even for a key stored with null data, whereas the offer branch
            // above requires non-null fees.
            cfMapForSI.containsKey(key)
        } else {
            cfMap.containsKey(key)
        }
    }

    /**
     * Only offer-tied entries are removed; plain fees stay available for when no offer is
     * selected.
     */
    fun clearOfferCFData() {
        offerCFMap.clear()
        offerCFMapForSI.clear()
    }

    fun getCFData(
        key: String?,
        forSI: Boolean = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
    ): FeeCombinations? {
        return if (InternalConfig.userSelectedOfferInfo != null) {
            getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, key, forSI)
        } else if (forSI) {
            cfMapForSI[key]
        } else {
            cfMap[key]
        }
    }

    /**
     * Sums baseFee and taxAmount over every charge. For example, charges (10.0, 1.8) and (5.0,
     * 0.9) give Pair(15.0, 2.7). Missing fees or a null charge list give null, while an empty list
     * gives Pair(0.0, 0.0).
     */
    fun getCFandTaxAmount(
        key: String?,
        forSI: Boolean = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
    ): Pair<Double, Double>? {
        var totalBaseFee = 0.0
        var totalTax = 0.0
        val data =
            if (InternalConfig.userSelectedOfferInfo != null) {
                getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, key, forSI)
            } else if (forSI) {
                cfMapForSI[key]
            } else {
                cfMap[key]
            }
        val cfChargeList = data?.convenienceFeeCharges
        cfChargeList?.run {
            for (cfCharge in cfChargeList) {
                totalTax += cfCharge.taxAmount
                totalBaseFee += cfCharge.baseFee
            }
        } ?: return null

        return Pair(totalBaseFee, totalTax)
    }

    /**
     * Uses the same summing as getCFandTaxAmount but works on a combination supplied by the
     * caller, skipping the cache and the offer checks.
     */
    fun getCFandTaxAmountFromFeeComb(combinations: FeeCombinations?): Pair<Double, Double>? {
        var totalBaseFee = 0.0
        var totalTax = 0.0
        val data = combinations

        val cfChargeList = data?.convenienceFeeCharges
        cfChargeList?.run {
            for (cfCharge in cfChargeList) {
                totalTax += cfCharge.taxAmount
                totalBaseFee += cfCharge.baseFee
            }
        } ?: return null

        return Pair(totalBaseFee, totalTax)
    }

    /**
     * Resolves fees the same way getCFData does, but also returns null when the combination has a
     * null charge list.
     */
    fun getConvFeeComb(
        key: String?,
        forSI: Boolean = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams != null
    ): FeeCombinations? {
        var totalBaseFee = 0.0
        var totalTax = 0.0
        val data = if (InternalConfig.userSelectedOfferInfo != null) {
            getOfferCF(InternalConfig.userSelectedOfferInfo?.offerKey, key, forSI)
        } else if (forSI) {
            cfMapForSI[key]
        } else {
            cfMap[key]
        }

        val cfChargeList = data?.convenienceFeeCharges
        cfChargeList?.run {
            for (cfCharge in cfChargeList) {
                totalTax += cfCharge.taxAmount ?: 0.0
                totalBaseFee += cfCharge.baseFee ?: 0.0
            }
        } ?: return null
        return data
    }

    /**
     * Uppercases only for comparison. NB becomes NETBANKING; wallet, cash and cashcard become
     * CASHCARD; upi, emi and bnpl come back uppercased; UPI_INTENT becomes UPI. Anything else,
     * including null, is returned with its original case.
     */
    fun getModeForCF(mode: String?): String? {
        if (mode?.uppercase(Locale.ROOT) == "NB") {
            return "NETBANKING"
        } else if (mode?.uppercase(Locale.ROOT) == "Wallet".uppercase(Locale.ROOT) || mode?.uppercase(
                Locale.ROOT
            ) == "CASH" || mode?.uppercase(Locale.ROOT) == "CASHCARD"
        ) {
            return "CASHCARD".uppercase(Locale.ROOT)
        } else if (mode?.uppercase(Locale.ROOT) == "UPI" || mode?.uppercase(Locale.ROOT) == "EMI" || mode?.uppercase(
                Locale.ROOT
            ) == "BNPL"
        ) {
            return mode.uppercase(Locale.ROOT)
        } else if (mode?.uppercase(Locale.ROOT) == "UPI_INTENT") {
            return "UPI"
        }
        return mode
    }

    /**
     * Unlike getModeForCF, this rewrites only the wallet kinds and UPI_INTENT. For example, "nb"
     * comes back as "nb".
     */
    fun getPaymentModeNameForCF(mode: String?): String? {

        if (mode?.uppercase(Locale.ROOT) == PaymentType.WALLET.name) {
            return "CASHCARD"
        } else if (mode?.uppercase(Locale.ROOT) == PaymentType.CLOSED_LOOP_WALLET.name) {
            return "CASHCARD"
        } else if (mode?.uppercase(Locale.ROOT) == PaymentType.OPEN_LOOP_WALLET.name) {
            return "CASHCARD"
        } else if (mode?.uppercase(Locale.ROOT) == PaymentType.UPI_INTENT.name) {
            return "UPI"
        }
        return mode
    }

    /**
     * Cards resolve to their bank code rather than a mode name. Other unmatched types fall back to
     * the enum name, and a null option gives null.
     */
    fun getPaymentModeNameForCF(paymentOption: PaymentOption?): String? {
        when (paymentOption?.paymentType) {
            PaymentType.CARD -> {
                return paymentOption.bankCode
            }
            PaymentType.WALLET,
            PaymentType.CLOSED_LOOP_WALLET,
            PaymentType.OPEN_LOOP_WALLET -> return "CASHCARD"
            PaymentType.UPI_INTENT -> {
                return "UPI"
            }
            else -> {}
        }
        return paymentOption?.paymentType?.name
    }

    /**
     * Clears all four maps, both plain and offer-tied, for SI and non-SI payments.
     */
    fun invalidateCFData() {
        cfMap.clear()
        cfMapForSI.clear()
        clearOfferCFData()
    }
}
