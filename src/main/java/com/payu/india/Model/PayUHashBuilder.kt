/*
 * Builds the pipe-delimited hash strings that PayU payment and API calls need, keyed by a source
 * name, and returns them as maps holding "hashString", "hashName" and, for payment sources,
 * "postSalt". The same class also acts as a variable scope for an expression evaluator, as a
 * source of a user-details JSON payload, and as the OTP result listener for a CheckoutViewModel.
 * Its four untyped fields take a different meaning in each role. The constructor chosen decides
 * that meaning, and each method casts the fields to the types it expects. A method called on an
 * instance built for another role therefore fails with a cast exception. Payment hashing runs from
 * generateHashForSource through buildHashData, which combines buildBeneficiaryString,
 * buildSiParamsString and addPostSalt.
 */
package com.payu.india.Model

import android.util.Log
import android.util.SparseArray
import com.google.android.gms.internal.measurement.e
import com.google.android.gms.internal.measurement.h
import com.google.android.gms.internal.measurement.n
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.InternalConfig
import com.payu.base.models.NBOptions
import com.payu.base.models.PayUBeneficiaryDetail
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PayUWealthProducts
import com.payu.base.models.PaymentOption
import com.payu.paymentparamhelper.PaymentParams
import com.payu.paymentparamhelper.PaymentParamsHelper
import com.payu.ui.UiStrings
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.CheckoutViewModel
import com.payu.ui.viewmodel.Event
import org.json.JSONException
import org.json.JSONObject

/**
 * This class stores data related to hash call.
 */

class PayUHashBuilder : OnGVQuickPayListener {

    /**
     * In the scope role this is the enclosing PayUHashBuilder, which the variable lookups walk up
     * until it is null. toUserJson reads it as the email, and onSuccess passes it as a String to
     * storeGlobalVaultUserToken.
     */
    @JvmField
    var parentScope: Any? = null

    /**
     * The hash methods read this as PayUPaymentParams and the evaluator methods as
     * CustomerDetails. toUserJson reads it as the phone number, and the OTP callbacks read it as
     * the CheckoutViewModel.
     */
    @JvmField
    var params: Any? = null

    /**
     * buildHashData reads this as PaymentParams for the cart details, and a scope reads it as its
     * HashMap of variables. toUserJson reads it as the user token and onSuccess as a Function0
     * callback. onError only checks whether it is null.
     */
    @JvmField
    var variables: Any? = null

    /**
     * buildBeneficiaryString reads this as a PaymentOption, and a scope reads it as its map of
     * protected names. toUserJson reads it as the logged-in phone number, and onSuccess reads it
     * as a nullable Boolean for the user's consent.
     */
    @JvmField
    var paymentOption: Any? = null

    /**
     * Stores all four values as given without checking their types, so the caller must match them
     * to the methods it will call.
     */
    constructor(parentScope: Any?, params: Any?, variables: Any?, paymentOption: Any?) {
        this.parentScope = parentScope
        this.params = params
        this.variables = variables
        this.paymentOption = paymentOption
    }

    /**
     * Used by the hash role; parentScope stays null because the hash methods never read it.
     */
    constructor(params: PayUPaymentParams?, variables: PaymentParams?, paymentOption: PaymentOption?) {
        this.params = params
        this.variables = variables
        this.paymentOption = paymentOption
    }

    /**
     * Gives the child scope its own empty variable map and its own empty protected-name map, so
     * definitions made in the child never land in the parent's maps, while the evaluator details
     * are shared.
     */
    constructor(parentScope: PayUHashBuilder?, details: CustomerDetails?) {
        variables = HashMap<String, n>()
        paymentOption = HashMap<String, n>()
        this.parentScope = parentScope
        params = details
    }

    /**
     * Fills every field with an empty collection instead of null.
     */
    constructor() {
        parentScope = androidx.collection.ArrayMap<Any, Any>()
        params = SparseArray<Any>()
        variables = androidx.collection.LongSparseArray<Any>()
        paymentOption = androidx.collection.ArrayMap<Any, Any>()
    }

    /**
     * Leaves all four fields null; the argument is not stored.
     */
    constructor(value: Int)

    /**
     * Returns the standing-instruction segment as a brace-wrapped object followed by "|", or just
     * "|" when siParams is null, so the hash keeps the field's position either way.
     */
    fun buildSiParamsString(siParams: PayUSIParams?): String {

        siParams?.let {
            val siParamsBuilder = StringBuilder("{")
            siParamsBuilder.append(PaymentParamsHelper.appendKeyValueToStingBuilder("paymentStartDate", siParams.paymentStartDate))
            siParamsBuilder.append(PaymentParamsHelper.appendKeyValueToStingBuilder("paymentEndDate", siParams.paymentEndDate))
            // A pre-auth transaction carries only the two dates. The early return closes the
            // object there, so billing details and the free-trial marker are never added for it.
            if(siParams.isPreAuthTxn){
                siParamsBuilder.deleteCharAt(siParamsBuilder.length -1).append("}").append("|")
                return siParamsBuilder.toString()
            }
            siParamsBuilder.append(PaymentParamsHelper.appendKeyValueToStingBuilder("billingAmount", siParams.billingAmount))
            siParamsBuilder.append(PaymentParamsHelper.appendKeyValueToStingBuilder("billingCurrency", siParams.billingCurrency))
            siParamsBuilder.append(PaymentParamsHelper.appendKeyValueToStingBuilder("billingCycle", siParams.billingCycle))
            siParamsBuilder.append(PaymentParamsHelper.appendKeyValueToStingBuilder("billingInterval", siParams.billingInterval))
            if(!siParams.remarks.isNullOrEmpty()) {
                siParamsBuilder.append(
                    PaymentParamsHelper.appendKeyValueToStingBuilder(
                        "remarks",
                        siParams.remarks
                    )
                )
            }
            // Requires params to be a non-null PayUPaymentParams; in any other role this cast
            // throws.
            val additionalParams = (params as PayUPaymentParams).additionalParams
            // Only a Boolean true matches; a String "true" in additionalParams leaves this false
            // and skips the UPI-only fields.
            val isUpiSi = additionalParams?.get("isUPISI") == true
            if( isUpiSi ){
                // billingLimit and billingRule are appended only when present and their name is
                // non-empty.
                siParams.billingLimit?.name?.let {
                    if (it.isNotEmpty()) {
                        siParamsBuilder.append(
                            PaymentParamsHelper.appendKeyValueToStingBuilder(
                                "billingLimit",
                                siParams.billingLimit
                            )
                        )
                    }
                }
                siParams.billingRule?.name?.let {
                    if (it.isNotEmpty()) {
                        siParamsBuilder.append(
                            PaymentParamsHelper.appendKeyValueToStingBuilder(
                                "billingRule",
                                siParams.billingRule
                            )
                        )
                    }
                }
                if(!siParams.billingDate.isNullOrEmpty()) {
                    siParamsBuilder.append(
                        PaymentParamsHelper.appendKeyValueToStingBuilder(
                            "billingDate",
                            siParams.billingDate
                        )
                    )
                }
            }

            // Drops the last character the helper left after the final entry, then closes the
            // object and adds the field separator.
            siParamsBuilder.deleteCharAt(siParamsBuilder.length -1).append("}").append("|")

            // A free-trial instruction that is not pre-auth gains an extra "1" field, giving for
            // example "{...}|1|".
            if(siParams.isFreeTrial) {
                if(!siParams.isPreAuthTxn) {
                    siParamsBuilder.append("1").append("|")
                }else{
                    siParamsBuilder.append("")
                }
            }
            return siParamsBuilder.toString()
        }

        return "|"
    }

    /**
     * Returns the beneficiary segment, which always ends with "|"; when neither source of details
     * is usable the result is just "|".
     */
    fun buildBeneficiaryString(): StringBuilder {
        val beneficiaryStringBuilder = StringBuilder()
        val paymentOption = this.paymentOption as PaymentOption?
        var beneficiaryDetails: PayUBeneficiaryDetail? = null
        var accountNumber: String? = null
        var ifsc: String? = null

        // Only NBOptions carry beneficiaryDetails; for other payment options only the account
        // number and IFSC can fill the segment.
        if (paymentOption is NBOptions) {
            beneficiaryDetails = (paymentOption as NBOptions?)?.beneficiaryDetails
        }

        accountNumber = paymentOption?.accountNumber
        ifsc = paymentOption?.ifscCode

        // Account number and IFSC take precedence over the beneficiary details.
        if (!accountNumber.isNullOrBlank() && !ifsc.isNullOrBlank()) {
            beneficiaryStringBuilder.append("{")
            beneficiaryStringBuilder.append("\"beneficiaryAccountNumber\":\"").append(paymentOption?.accountNumber).append("\"")
            beneficiaryStringBuilder.append(",\"ifscCode\":\"").append(paymentOption?.ifscCode).append("\"")
            beneficiaryStringBuilder.append("}")
        } else if (beneficiaryDetails != null) {
            beneficiaryStringBuilder.append("{")
            beneficiaryStringBuilder.append("\"beneficiaryName\":\"").append(beneficiaryDetails.beneficiaryName).append("\"")
            beneficiaryStringBuilder.append(",\"beneficiaryAccountNumber\":\"").append(beneficiaryDetails.beneficiaryAccountNumber).append("\"")
            beneficiaryStringBuilder.append(",\"ifscCode\":\"").append(beneficiaryDetails.beneficiaryIfsc).append("\"")
            beneficiaryStringBuilder.append(",\"beneficiaryAccountType\":\"").append(beneficiaryDetails.beneficiaryAccountType).append("\"")
            // A null verificationMode appends the text "null" here, because StringBuilder writes a
            // null String as that word.
            beneficiaryStringBuilder.append(",\"verificationMode\":\"").append(beneficiaryDetails.verificationMode?.name).append("\"")
            beneficiaryStringBuilder.append("}")
        }
        beneficiaryStringBuilder.append("|")
        return beneficiaryStringBuilder
    }

    /**
     * Works in two passes. The first `when` returns full payment hash data directly. The second
     * handles API sources, building "key|source|var1|" with no post-salt. An unknown source, or
     * null params, yields an empty map.
     */
    fun generateHashForSource(source: String) : HashMap<String, String?>{

        (params as PayUPaymentParams?)?.let { payUPaymentParams ->
            when (source) {
                "si_payment_source" -> {
                    // The amount comes from "enach_amount" unless that is empty or the transaction
                    // is pre-auth. Example: enach_amount "1.00" with amount "100" gives "1.00",
                    // but "100" when isPreAuthTxn is true.
                    return payUPaymentParams.additionalParams.run {
                        this?.let {
                            val payUSIParams = payUPaymentParams.payUSIParams
                            val udfList = extractUdfs(it)
                            var amount = it["enach_amount"] as? String
                            amount = if(amount.isNullOrEmpty() || payUSIParams?.isPreAuthTxn == true) payUPaymentParams.amount else amount
                            buildHashData(source, udfList, amount, payUSIParams)
                        } ?: HashMap()
                    }
                }
                "wealth_tech_payment_source" -> {
                    // Same steps as the SI source. buildHashData picks the wealth layout from
                    // payUWealthProducts, not from this source name, so with the same params only
                    // hashName differs.
                    return payUPaymentParams.additionalParams.run {
                        this?.let {
                            val payUSIParams = payUPaymentParams.payUSIParams
                            val udfList = extractUdfs(it)
                            var amount = it["enach_amount"] as? String
                            amount = if(amount.isNullOrEmpty() || payUSIParams?.isPreAuthTxn == true) payUPaymentParams.amount else amount
                            buildHashData(source, udfList, amount, payUSIParams)
                        } ?: HashMap()
                    }
                }

                "tpv_payment_source" -> {
                    // TPV hashing needs no SI segment. After udf5 come five empty fields and then
                    // the beneficiary segment, e.g.
                    // "k|T1|100|info|A|a@b|u1|u2|u3|u4|u5||||||{...}|".
                    return payUPaymentParams.additionalParams.run {
                        this?.let {
                            val udf1 = it["udf1"] as? String
                            val udf2 = it["udf2"] as? String
                            val udf3 = it["udf3"] as? String
                            val udf4 = it["udf4"] as? String
                            val udf5 = it["udf5"] as? String

                            HashMap<String, String?>().apply {
                                // A missing or non-String udf is null here and appears in the
                                // string as the text "null", since Kotlin templates print null
                                // that way.
                                val hashString = "${payUPaymentParams.key}|${payUPaymentParams.transactionId}" +
                                        "|${payUPaymentParams.amount}|${payUPaymentParams.productInfo}" +
                                        "|${payUPaymentParams.firstName}|${payUPaymentParams.email}" +
                                        "|$udf1|$udf2|$udf3|$udf4|$udf5|" +
                                        "|||||${buildBeneficiaryString()}"

                                put("hashString", hashString)
                                put("hashName", source)
                                put("hashName", source)
                                // Adds the post-salt after the hash string is in the map, so both
                                // travel together to whoever signs the hash.
                                addPostSalt(this)
                            }
                        } ?: HashMap()
                    }
                }

                "payment_source" -> {
                    // The basic payment layout ends right after the five empty fields that follow
                    // udf5; it has no beneficiary or SI segment.
                    return payUPaymentParams.additionalParams.run {
                        this?.let {

                            val udf1 = it["udf1"] as? String
                            val udf2 = it["udf2"] as? String
                            val udf3 = it["udf3"] as? String
                            val udf4 = it["udf4"] as? String
                            val udf5 = it["udf5"] as? String

                            HashMap<String, String?>().apply {
                                val hashString = "${payUPaymentParams.key}|${payUPaymentParams.transactionId}" +
                                        "|${payUPaymentParams.amount}|${payUPaymentParams.productInfo}" +
                                        "|${payUPaymentParams.firstName}|${payUPaymentParams.email}" +
                                        "|$udf1|$udf2|$udf3|$udf4|$udf5|" +
                                        "|||||"
                                put("hashString", hashString)
                                put("hashName", source)
                                addPostSalt(this)
                            }
                        }?: HashMap()
                    }
                }

                "lookup_api_hash" -> {
                    // The caller supplies the complete string under "lookup_post_data", and no
                    // post-salt is added. With a non-empty map, a missing or non-String value
                    // makes the hard cast throw, while an empty or null map returns an empty
                    // result.
                    return payUPaymentParams.additionalParams.run {
                        this?.takeIf { it.isNotEmpty() }?.let {

                            val fullHashString = it["lookup_post_data"] as String
                            HashMap<String, String?>().apply {
                                put("hashString", fullHashString)
                                put("hashName", source)
                            }
                        }?: HashMap()
                    }
                }
            }
        }

        // Holds var1 for the second pass; it stays null when the source is unmatched or its input
        // is absent, which leaves the returned map empty.
        var value: String? = null
        val fullHashString = HashMap<String, String?>()

        (params as PayUPaymentParams?)?.let { payUPaymentParams ->
            when(source){

                "check_offer_details" -> {
                    payUPaymentParams.let {
                        it.additionalParams?.let { hashMap ->
                            if(hashMap.isNotEmpty()){
                                // With a non-empty additionalParams, a missing "offerKeys" or a
                                // non-String value makes this hard cast throw.
                                value = (hashMap["offerKeys"] as String)
                            }
                        }
                    }
                }

                "get_checkout_details" -> {
                    payUPaymentParams.let {
                        it.additionalParams?.let { hashMap ->
                            if(hashMap.isNotEmpty()) {
                                val checkEligibilityVar1  = hashMap["check_eligibility_var1"] as? String ?: ""
                                val getCheckoutDetailsVar1 = hashMap["get_checkout_details_var1"] as? String ?: ""
                                // check_eligibility_var1 wins over get_checkout_details_var1. When
                                // both are empty or missing, value is null and an empty map is
                                // returned.
                                value = if(checkEligibilityVar1.isNotEmpty()) {
                                    checkEligibilityVar1
                                } else if(getCheckoutDetailsVar1.isNotEmpty()) {
                                    getCheckoutDetailsVar1
                                } else {
                                    null
                                }
                            }
                        }
                    }
                }

                "check_balance" -> {
                    payUPaymentParams.let {
                        it.additionalParams?.let { hashMap ->
                            if(hashMap.isNotEmpty()){
                                // Hard cast: with a non-empty map, a missing key throws. The same
                                // holds for the validateVPA, card_bin,
                                // get_eligible_payment_options and var1 lookups below.
                                value = (hashMap["check_balance_var1"] as String)
                            }
                        }
                    }
                }

                "validateVPA" -> {
                    payUPaymentParams.let {
                        it.additionalParams?.let { hashMap ->
                            if(hashMap.isNotEmpty()){
                                value = (hashMap["validateVPA"] as String)
                            }
                        }
                    }
                }

                "check_isDomestic" -> {
                    payUPaymentParams.let {
                        it.additionalParams?.let { hashMap ->
                            if(hashMap.isNotEmpty()){
                                value = (hashMap["card_bin"] as String)
                            }
                        }
                    }
                }

                "eligibleBinsForEMI" -> value = "default"

                "verify_payment" -> value = payUPaymentParams.transactionId

                "payment_related_details_for_mobile_sdk" -> {
                    // A null or empty userCredential falls back to "default", as in the
                    // delete_payment_instrument case below.
                    value = payUPaymentParams.userCredential.takeIf { it.isNullOrEmpty().not() }
                        ?: "default"
                }

                "delete_payment_instrument" -> {
                    value = payUPaymentParams.userCredential.takeIf { it.isNullOrEmpty().not() }
                        ?: "default"
                }

                "get_eligible_payment_options" -> {
                    payUPaymentParams.let {
                        it.additionalParams?.let { hashMap ->
                            if(hashMap.isNotEmpty()){
                                value = (hashMap["get_eligible_payment_options"] as String)
                            }
                        }
                    }
                }

                "getEmiAmountAccordingToInterest" -> value = payUPaymentParams.amount

                "vas_for_mobile_sdk" -> value = "default"

                "get_sdk_configuration" -> value = "GET"

                "getBinInfo" -> {
                    payUPaymentParams.let {
                        it.additionalParams?.let { hashMap ->
                            if(hashMap.isNotEmpty()){
                                value = (hashMap["var1"] as String)
                            }
                        }
                    }
                }
            }
        }

        value?.let {
            // Example: key "abc", source "verify_payment" and transactionId "T1" give
            // "abc|verify_payment|T1|".
            fullHashString["hashString"] = "${(params as PayUPaymentParams?)?.key}|$source|$it|"
            fullHashString["hashName"] = source
        }

        return fullHashString
    }

    /**
     * Builds the SI and wealth-tech payment hash. udfList must hold at least five entries, which
     * extractUdfs always provides. The variables field is read as the PaymentParams that carry the
     * cart details.
     */
    fun buildHashData(
        hashName: String,
        udfList: List<String?>,
        amount: String?,
        siParams: PayUSIParams?
    ): HashMap<String, String?> {
        val udf1 = udfList[0]
        val udf2 = udfList[1]
        val udf3 = udfList[2]
        val udf4 = udfList[3]
        val udf5 = udfList[4]
        val cartDetails = variables as PaymentParams?
        val fullHashString = HashMap<String, String?>()

        (params as PayUPaymentParams?)?.let { payUPaymentParams ->
            val wealthTechProductsList = payUPaymentParams.payUWealthProducts
            val hashString: String

            // Builds the product array by hand. Optional keys appear only when non-blank, and
            // mf_amc_code is added only when folio is non-blank. Objects are comma-separated, with
            // none after the last.
            val wealthTechJsonObject = if(!wealthTechProductsList.isNullOrEmpty()) {
                val jsonArrayBuilder = StringBuilder()
                jsonArrayBuilder.append("[")

                wealthTechProductsList?.let {
                    for (i in 0 until it.size) {
                        val product: PayUWealthProducts = it[i]
                        jsonArrayBuilder.append("{")
                        jsonArrayBuilder.append("\"type\":\"").append(product.type).append("\",")
                        if (!product.plan.isNullOrBlank()) {
                            jsonArrayBuilder.append("\"plan\":\"").append(product.plan).append("\",")
                        }
                        if (!product.folio.isNullOrBlank()) {
                            jsonArrayBuilder.append("\"folio\":\"").append(product.folio).append("\",")
                        }
                        jsonArrayBuilder.append("\"amount\":\"").append(product.amount).append("\",")
                        if (!product.option.isNullOrBlank()) {
                            jsonArrayBuilder.append("\"option\":\"").append(product.option).append("\",")
                        }
                        if (!product.scheme.isNullOrBlank()) {
                            jsonArrayBuilder.append("\"scheme\":\"").append(product.scheme).append("\",")
                        }
                        jsonArrayBuilder.append("\"receipt\":\"").append(product.receipt).append("\",")
                        jsonArrayBuilder.append("\"mf_member_id\":\"").append(product.mfMemberID).append("\",")
                        jsonArrayBuilder.append("\"mf_user_id\":\"").append(product.mfUserID).append("\",")
                        jsonArrayBuilder.append("\"mf_partner\":\"").append(product.mfPartner).append("\",")
                        jsonArrayBuilder.append("\"mf_investment_type\":\"").append(product.mfInvestmentType).append("\"")
                        if (!product.folio.isNullOrBlank()) {
                            jsonArrayBuilder.append(",\"mf_amc_code\":\"").append(product.mfAmcCode).append("\"")
                        }
                        jsonArrayBuilder.append("}")
                        if (i != it.size - 1) {
                            jsonArrayBuilder.append(",")
                        }
                    }
                }
                jsonArrayBuilder.append("]")
                jsonArrayBuilder.toString()
            } else ""

            // With products present, the beneficiary segment comes before the SI segment, followed
            // by the cart part. Example: userToken "U" with a blank offerKey and blank
            // skuCartDetails gives "U||||[...]|".
            hashString = if (!wealthTechProductsList.isNullOrEmpty()) {
                val cartDetailsPart = if (wealthTechJsonObject.isNotBlank()) {
                    (cartDetails?.userToken.takeIf { !it.isNullOrBlank() } ?: "") + "|" +
                            (cartDetails?.offerKey.takeIf { !it.isNullOrBlank() } ?: "") + "||" +
                            (cartDetails?.skuCartDetails.takeIf { !it.isNullOrBlank() } ?: "") + "|" +
                            wealthTechJsonObject + "|"
                } else "|"

                "${payUPaymentParams.key}|${payUPaymentParams.transactionId}|" +
                        "$amount|${payUPaymentParams.productInfo}|${payUPaymentParams.firstName}|${payUPaymentParams.email}|" +
                        "$udf1|$udf2|$udf3|$udf4|$udf5|" +
                        "|||||${buildBeneficiaryString()}" +
                        "${buildSiParamsString(siParams)}$cartDetailsPart"
            } else {
                "${payUPaymentParams.key}|${payUPaymentParams.transactionId}|" +
                        "$amount|${payUPaymentParams.productInfo}|${payUPaymentParams.firstName}|${payUPaymentParams.email}|" +
                        "$udf1|$udf2|$udf3|$udf4|$udf5|" +
                        "|||||${buildSiParamsString(siParams)}"
            }

            // hashName is the source passed in, so SI and wealth-tech requests stay
            // distinguishable even when their strings match.
            fullHashString["hashString"] = hashString
            fullHashString["hashName"] = hashName
            addPostSalt(fullHashString)

        }
        return fullHashString
    }

    companion object{
        @JvmStatic
        fun extractUdfs(params: HashMap<String, *>): List<String?> {
            val udf1 = params["udf1"] as? String
            val udf2 = params["udf2"] as? String
            val udf3 = params["udf3"] as? String
            val udf4 = params["udf4"] as? String
            val udf5 = params["udf5"] as? String

            return listOf(udf1, udf2, udf3, udf4, udf5)
        }
    }

    /**
     * Joins the non-blank additional charges, split details and percentage charges, each prefixed
     * with "|". Example: only additionalCharges "CC:10" gives "|CC:10"; all blank still stores "".
     * When params is null no "postSalt" key is added.
     */
    fun addPostSalt(fullHashString: HashMap<String, String?>) {
        (params as PayUPaymentParams?)?.let { payUPaymentParams ->
            var postSalt = ""
            if (!payUPaymentParams.additionalCharges.isNullOrBlank())
                postSalt += "|${payUPaymentParams.additionalCharges}"
            if (!payUPaymentParams.splitPaymentDetails.isNullOrBlank())
                postSalt += "|${payUPaymentParams.splitPaymentDetails}"
            if (payUPaymentParams.percentageAdditionalCharges.isNullOrBlank().not())
                postSalt += "|${payUPaymentParams.percentageAdditionalCharges}"

            fullHashString["postSalt"] = postSalt
        }
    }

    /**
     * In this role the fields hold Strings. A non-String value throws on the casts, and only
     * JSONException is caught.
     */
    fun toUserJson(): JSONObject {
        val loggedInPhoneNumber = paymentOption as String?

        val userDetailPayload = JSONObject()
        try {
            val email = parentScope as String?
            userDetailPayload.put("email", email)
            val mobile = params as String?
            userDetailPayload.put("phoneNo", mobile)

            val userToken = variables as String?
            if (userToken != null) userDetailPayload.put("userToken", userToken)

            // A phone number that is only whitespace is skipped.
            if (loggedInPhoneNumber != null && loggedInPhoneNumber.trim().isNotEmpty())
                userDetailPayload.put("loggedInPhoneNumber", loggedInPhoneNumber)
        } catch (ex: JSONException) {
            Log.d(PayUHashBuilder::class.java.simpleName, "IOException " + ex.message)
        }
        return userDetailPayload
    }

    /**
     * Evaluates each element of e1.x() in order through the CustomerDetails in params, with this
     * instance as the scope. It stops at the first result that is an h. It returns n.Y3 when
     * e1.x() yields nothing; each element is cast to Int.
     */
    fun evaluateChildren(e1: e): n {
        var result : n = n.Y3
        for (i in e1.x()) {
            result = (params as CustomerDetails).evaluate(this, e1.q(i as Int))
            if (result is h) {
                break
            }
        }
        return result
    }

    fun evaluateExpression(n1: n): n {
        // Passes this instance as the scope, so names in the expression resolve through this scope
        // and its parents.
        return (params as CustomerDetails).evaluate(this, n1)
    }

    /**
     * Walks from this scope up through parentScope, and the nearest scope that defines the name
     * wins, so a child's value shadows the parent's. It throws when no scope on the chain defines
     * the name.
     */
    fun lookupVariable(name: String): n {
        var context: PayUHashBuilder? = this
        while (context != null) {
            // variable found in current scope
            val scopeVariables = context.variables as HashMap<*, *>
            if (scopeVariables.containsKey(name)) {
                return scopeVariables[name] as n
            }
            context = context.parentScope as PayUHashBuilder? // check parent scope
        }

        throw IllegalArgumentException("$name is not defined");
    }

    fun createChildScope(): PayUHashBuilder {
        // The child shares the evaluator details but starts with empty maps, so its definitions
        // disappear with it.
        return PayUHashBuilder(this, params as CustomerDetails?)
    }

    @Suppress("UNCHECKED_CAST")
    fun defineVariable(name: String, value: n?) {
        val scopeVariables = variables as HashMap<String, n>
        // Names in the protected map are never reassigned
        if ((paymentOption as HashMap<*, *>).containsKey(name)) {
            return
        }

        // setting a variable equal to null removes the variable from the scope
        if (value == null) {
            scopeVariables.remove(name)
        } else {
            scopeVariables[name] = value
        }
    }

    /**
     * Same walk as lookupVariable, but it reports false instead of throwing.
     */
    fun isDefined(name: String): Boolean {
        var context: PayUHashBuilder? = this
        while (context != null) {
            // variable found in current scope
            if ((context.variables as HashMap<*, *>).containsKey(name)) {
                return true
            }
            context = context.parentScope as PayUHashBuilder?
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun assignVariable(name: String, value: n?) {
        var context: PayUHashBuilder = this
        var scopeVariables: HashMap<String, n>
        while (true) {
            scopeVariables = context.variables as HashMap<String, n>
            // context found which has the variable
            if (scopeVariables.containsKey(name)) {
                break
            }
            val parent: PayUHashBuilder? = context.parentScope as PayUHashBuilder?

            // no enclosing scope defines the variable
            if (parent == null || !parent.isDefined(name)) {
                break
            }
            context = parent
        }
        // Names in the protected map are never reassigned
        if ((context.paymentOption as HashMap<*, *>).containsKey(name)) {
            return
        }

        // set the context's variable to value
        if (value == null) {
            scopeVariables.remove(name)
        } else {
            scopeVariables[name] = value
        }
    }


    /**
     * Here params must be the CheckoutViewModel. The OTP timer is cancelled and failure analytics
     * are logged only when the response has a message; otherwise a generic message is posted.
     */
    override fun onError(errorResponse: ErrorResponse) {
        val checkOutViewModel = params as CheckoutViewModel
        val errorLiveData = checkOutViewModel.otpErrorLiveData
        val logTag = checkOutViewModel.logTag
        val context = checkOutViewModel.context
        if (errorResponse.errorMessage != null) {
            checkOutViewModel.otpTimer?.cancel()
            AnalyticsUtils.logOtpSubmission(context, "OTP Authentication Final Status", "Failed")
            AnalyticsUtils.logOtpSubmissionForKibana(context, "OTP Authentication Final Status", "Failed")
            val errorCode = errorResponse.errorCode
            // For error code 107 or 106, an OTPAttempts value of 0 means the limit is reached and
            // the count is reset to 3. Any other value is shown to the user as the remaining
            // attempts.
            if (errorCode == 107 || errorCode == 106) {
                if (checkOutViewModel.OTPAttempts == 0) {
                    Log.d(logTag, "VERIFY_OTP_ATTEMPT_EXCEED")
                    checkOutViewModel.OTPAttempts = 3
                    // Whether variables is null picks the signal: posted false LiveData values, or
                    // limit message and flag events.
                    if (variables == null) {
                        checkOutViewModel.attemptsExceededLiveData.postValue(false)
                        checkOutViewModel.otpLimitLiveData.postValue(false)
                    } else {
                        checkOutViewModel.limitMessageEvent.value =  Event(Pair(true, context.getString(UiStrings.otp_verification_limit_exhausted_please_try_again)))
                        checkOutViewModel.limitFlagEvent.value = Event(true)
                    }
                    checkOutViewModel.limitTimer?.cancel()
                } else {
                    Log.d(logTag, "VERIFY_OTP_INCORRECT")
                    errorLiveData.postValue(
                        context.resources.getString(
                            UiStrings.payu_otp_attempts,
                            "${checkOutViewModel.OTPAttempts}"
                        )
                    )
                }
            } else {
                Log.d(logTag, "VERIFY_OTP_FAILURE")
                errorLiveData.postValue(context.resources.getString(UiStrings.payu_couldnt_fetch_details))
            }
        } else {
            Log.d(logTag, "VERIFY_OTP_FAILURE")
            errorLiveData.postValue(context.resources.getString(UiStrings.payu_couldnt_fetch_details))
        }
    }

    /**
     * Here paymentOption is the consent flag, variables an optional callback and parentScope the
     * String passed to storeGlobalVaultUserToken. data must be a non-null String, or its cast
     * throws.
     */
    override fun onSuccess(data: Any?) {
        val isUserConsentChecked = paymentOption as Boolean?
        val checkOutViewModel = params as CheckoutViewModel
        val context = checkOutViewModel.context
        Log.d(checkOutViewModel.logTag, "GV_VERIFY_OTP_SUCCESS")
        (variables as Function0<*>?)?.invoke()
        checkOutViewModel.limitTimer?.cancel()
        Utils.storeGlobalVaultUserToken(context, data as String, parentScope as String?)
        // Consent is stored and saved on the view model only when a flag was supplied.
        isUserConsentChecked?.let {
            Utils.storeUserConsent(context, it)
            checkOutViewModel.saveUserConsent(it)
        }
        checkOutViewModel.quickPayEnabledLiveData.value = InternalConfig.isQuickPayEnabled
    }
}
