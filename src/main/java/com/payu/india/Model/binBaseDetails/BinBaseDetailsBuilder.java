/*
 * Mutable holder that gathers the inputs for a bin-details request. Only the card number is fixed
 * at construction; callers set the other public fields directly, then hand the holder to
 * BinBaseDetailsRequest, which copies them.
 */
package com.payu.india.Model.binBaseDetails;

import com.payu.india.Model.validateOffer.ValidateOfferRequest;

public final class BinBaseDetailsBuilder {
    public final String cardNumber;
    public String amount;
    public String additionalCharges;
    public String percentageAdditionalCharges;
    public String txnId;
    public String merchantKey;
    public ValidateOfferRequest validateOfferRequest;
    public boolean isPricingCFEnable;
    public String source;
    public boolean isSITxn;
    /**
     * This is a primitive, so it defaults to false and is never null when the request boxes it.
     */
    public boolean disableConvFeeCompounding;
    public String compoundingPercentage;


    public BinBaseDetailsBuilder(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
