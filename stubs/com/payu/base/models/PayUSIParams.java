// Stand-in for the PayU base SDK's standing-instruction (mandate) parameters.
package com.payu.base.models;

public class PayUSIParams {
    public String paymentStartDate;
    public String paymentEndDate;
    public String billingAmount;
    public String billingCurrency;
    public String billingCycle;
    public String billingInterval;
    public String remarks;
    public BillingLimit billingLimit;
    public BillingRule billingRule;
    public String billingDate;
    public boolean isPreAuthTxn;
    public boolean isFreeTrial;
    public Boolean enachEnableFeedbackHandler;

    public enum BillingLimit {
    }

    public enum BillingRule {
    }
}
