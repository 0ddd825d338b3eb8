/*
 * Mutable holder for the inputs of a convenience-fee request; callers set the public fields
 * directly, and FetchConvenienceFeeRequest copies them at construction.
 */
package com.payu.india.Model.fetchConvenienceFee;

import com.payu.india.Model.validateOffer.ValidateOfferRequest;

import java.util.ArrayList;

public final class FetchConvenienceFeeBuilder {
    public String gatewayId;
    public String merchantKey;
    public double amount;
    public String source;
    public String timeStamp;
    public String requestId;
    public CommonDynamicAttributes commonDynamicAttributes;
    /**
     * This raw list must be non-null and contain only VariableDynamicAttribute elements, because
     * the request calls size() on it and casts each element.
     */
    public ArrayList variableDynamicAttributes;
    public ValidateOfferRequest validateOfferRequest;
    public boolean isPricingCFEnable;

    /**
     * This defaults to 0 when not set and is sent as an integer.
     */
    public int si;
    public String percentageAdditionalCharges;
    public String additionalCharges;
}
