/*
 * Builds an immutable JSON request for card bin details from a BinBaseDetailsBuilder. The
 * constructor copies each builder field once, so later reassignments on the builder do not reach
 * the request. toJson then writes the values under fixed keys and includes the offer request and
 * compounding percentage only when they are present.
 */
package com.payu.india.Model.binBaseDetails;

import com.payu.india.Model.validateOffer.ValidateOfferRequest;
import com.payu.paymentparamhelper.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class BinBaseDetailsRequest extends JsonRequest {
    public final String cardNumber;
    public final String amount;
    public final String additionalCharges;
    public final String percentageAdditionalCharges;
    public final String txnId;
    public final String merchantKey;
    public final ValidateOfferRequest validateOfferRequest;
    public final boolean isPricingCFEnable;
    public final String source;
    public final boolean isSITxn;
    /**
     * This is boxed from the builder's primitive boolean, so it always holds true or false here.
     */
    public final Boolean disableConvFeeCompounding;
    public final String compoundingPercentage;

    public BinBaseDetailsRequest(BinBaseDetailsBuilder binBaseDetailsBuilder) {
        this.cardNumber = binBaseDetailsBuilder.cardNumber;
        this.amount = binBaseDetailsBuilder.amount;
        this.additionalCharges = binBaseDetailsBuilder.additionalCharges;
        this.percentageAdditionalCharges = binBaseDetailsBuilder.percentageAdditionalCharges;
        this.txnId = binBaseDetailsBuilder.txnId;
        this.merchantKey = binBaseDetailsBuilder.merchantKey;
        this.validateOfferRequest = binBaseDetailsBuilder.validateOfferRequest;
        this.isPricingCFEnable = binBaseDetailsBuilder.isPricingCFEnable;
        this.source = binBaseDetailsBuilder.source;
        this.isSITxn = binBaseDetailsBuilder.isSITxn;
        this.disableConvFeeCompounding = binBaseDetailsBuilder.disableConvFeeCompounding;
        this.compoundingPercentage = binBaseDetailsBuilder.compoundingPercentage;
    }

    /**
     * Returns the JSON text. If a put throws JSONException, the exception goes to the logging
     * helper and the object is returned with only the keys added before the failure.
     */
    public final String toJson() {
        JSONObject bbdJson = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null string field is
            // simply left out of the output.
            bbdJson.put("cardNumber", this.cardNumber);
            bbdJson.put("amount", this.amount);
            bbdJson.put("additionalCharges", this.additionalCharges);
            bbdJson.put("percentageAdditionalCharges", this.percentageAdditionalCharges);
            bbdJson.put("txnId", this.txnId);
            bbdJson.put("merchantKey", this.merchantKey);
            // The nested offer JSON is added only when an offer request was supplied; otherwise
            // the key is absent.
            if (this.validateOfferRequest != null) {
                bbdJson.put("validateOfferRequest", this.validateOfferRequest.getRequestJson());
            }
            bbdJson.put("isPricingCFEnable", this.isPricingCFEnable);
            // source must be non-null; a null value throws NullPointerException, which the
            // JSONException handler does not catch. A value such as "android" is sent as
            // "ANDROID".
            bbdJson.put("source", this.source.toUpperCase());
            bbdJson.put("isSITxn", this.isSITxn);
            bbdJson.put("disableConvFeeCompounding", this.disableConvFeeCompounding);
            // A null or empty compounding percentage leaves the key out entirely instead of
            // sending an empty string.
            if (this.compoundingPercentage != null && !this.compoundingPercentage.isEmpty()) {
                bbdJson.put("compoundingPercentage", this.compoundingPercentage);
            }
        } catch (JSONException jSONException) {
            androidx.privacysandbox.ads.adservices.java.internal.a.x(jSONException, new StringBuilder("Exception "),
                    "BinBaseDetailsRequest");
        }
        return bbdJson.toString();
    }
}
