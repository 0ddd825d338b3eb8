/*
 * Builds an immutable JSON request for convenience fees from a FetchConvenienceFeeBuilder. The
 * constructor copies every builder field, and toJson assembles a top-level object containing a
 * nested commonDynamicAttributes object and a variableDynamicAttributes array. Each nested part is
 * built in its own try block, so a failure there drops only that part and the rest of the request
 * is still produced. Offer data is added only when present.
 */
package com.payu.india.Model.fetchConvenienceFee;

import com.payu.india.Model.validateOffer.ValidateOfferRequest;
import com.payu.paymentparamhelper.JsonRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FetchConvenienceFeeRequest extends JsonRequest {
    public final String gatewayId;
    public final String merchantKey;
    public final double amount;
    public final String source;
    public final String timeStamp;
    public final String requestId;
    public final CommonDynamicAttributes commonDynamicAttributes;
    public final ArrayList variableDynamicAttributes;
    public final ValidateOfferRequest validateOfferRequest;
    public final boolean isPricingCFEnable;
    public final int si;
    public final String percentageAdditionalCharges;
    public final String additionalCharges;

    /**
     * Copies field values one-for-one; the attribute list and offer request are the builder's own
     * object references.
     */
    public FetchConvenienceFeeRequest(FetchConvenienceFeeBuilder fetchConvenienceFeeBuilder) {
        this.gatewayId = fetchConvenienceFeeBuilder.gatewayId;
        this.merchantKey = fetchConvenienceFeeBuilder.merchantKey;
        this.amount = fetchConvenienceFeeBuilder.amount;
        this.source = fetchConvenienceFeeBuilder.source;
        this.timeStamp = fetchConvenienceFeeBuilder.timeStamp;
        this.requestId = fetchConvenienceFeeBuilder.requestId;
        this.commonDynamicAttributes = fetchConvenienceFeeBuilder.commonDynamicAttributes;
        this.variableDynamicAttributes = fetchConvenienceFeeBuilder.variableDynamicAttributes;
        this.validateOfferRequest = fetchConvenienceFeeBuilder.validateOfferRequest;
        this.isPricingCFEnable = fetchConvenienceFeeBuilder.isPricingCFEnable;
        this.si = fetchConvenienceFeeBuilder.si;
        this.percentageAdditionalCharges = fetchConvenienceFeeBuilder.percentageAdditionalCharges;
        this.additionalCharges = fetchConvenienceFeeBuilder.additionalCharges;
    }

    /**
     * Returns the JSON text. A JSONException in an outer put stops the fill early, and the keys
     * added up to that point are still returned.
     */
    public final String toJson() {
        JSONObject cfJson = new JSONObject();
        try {
            // The gateway id is sent under the key "payuId", not under its field name.
            cfJson.put("payuId", this.gatewayId);
            cfJson.put("merchantKey", this.merchantKey);
            cfJson.put("amount", this.amount);
            cfJson.put("source", this.source);
            cfJson.put("timeStamp", this.timeStamp);
            cfJson.put("requestId", this.requestId);
            JSONObject commonDynamicAttributesJson = new JSONObject();
            try {
                // commonDynamicAttributes must be non-null; a null value throws
                // NullPointerException here, which neither catch block handles.
                commonDynamicAttributesJson.put("mode", this.commonDynamicAttributes.mode);
                // The action is fixed to "capture" for every request, whatever the caller set.
                commonDynamicAttributesJson.put("action", "capture");
                commonDynamicAttributesJson.put("disableConvFeeCompounding", this.commonDynamicAttributes.disableConvFeeCompounding);
                commonDynamicAttributesJson.put("compoundingPercentage", this.commonDynamicAttributes.compoundingPercentage);
            } catch (JSONException e) {
                // Setting the object to null lets the check below skip the key, so a failed nested
                // object drops only this part and the rest of the request is still sent.
                commonDynamicAttributesJson = null;
            }
            if (commonDynamicAttributesJson != null) {
                cfJson.put("commonDynamicAttributes", commonDynamicAttributesJson);
            }
            // The whole array is left out if any of its entries fails to serialize
            JSONArray variableDynamicAttributesJson = new JSONArray();
            boolean allAttributesAdded = true;
            // The list must be non-null; an empty list produces an empty array that is still
            // included.
            int size = this.variableDynamicAttributes.size();
            for (int index = 0; index < size; index++) {
                // An element of any other type throws ClassCastException, which the JSONException
                // handlers do not catch.
                VariableDynamicAttribute variableDynamicAttribute = (VariableDynamicAttribute) this.variableDynamicAttributes.get(index);
                JSONObject variableDynamicAttributeJson = new JSONObject();
                try {
                    variableDynamicAttributeJson.put("combinationKey", variableDynamicAttribute.combinationKey);
                    // The attribute's paymentCode is sent under the key "ibiboCode".
                    variableDynamicAttributeJson.put("ibiboCode", variableDynamicAttribute.paymentCode);
                    variableDynamicAttributesJson.put(variableDynamicAttributeJson);
                } catch (JSONException e) {
                    allAttributesAdded = false;
                    // Stopping at the first failure clears the flag, so the partly filled array is
                    // never attached.
                    break;
                }
            }
            if (allAttributesAdded) {
                cfJson.put("variableDynamicAttributes", variableDynamicAttributesJson);
            }
            if (this.validateOfferRequest != null) {
                cfJson.put("validateOfferRequest", this.validateOfferRequest.getRequestJson());
            }
            cfJson.put("isPricingCFEnable", this.isPricingCFEnable);
            // si goes out as a JSON number, for example 0 when the builder left it unset.
            cfJson.put("si", this.si);
            // As with other org.json puts, a null value here removes the key, so an unset charge
            // field is absent from the output.
            cfJson.put("percentageAdditionalCharges", this.percentageAdditionalCharges);
            cfJson.put("additionalCharges", this.additionalCharges);
        } catch (JSONException jSONException) {
            androidx.privacysandbox.ads.adservices.java.internal.a.x(jSONException, new StringBuilder("Exception "),
                    "BinBaseDetailsRequest");
        }
        return cfJson.toString();
    }
}
