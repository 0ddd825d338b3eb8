// Stand-in for the PayU base SDK's buy-now-pay-later option.
package com.payu.base.models;

public class BnplOption extends PaymentOption {
    // Null until an eligibility check has answered.
    public Boolean isEligible;
}
