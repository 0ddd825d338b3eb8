// Stand-in for the PayU base SDK's open-loop wallet option.
package com.payu.base.models;

public class OlwPaymentOption extends PaymentOption {
    public String loadAmount;
    public String balance = "";
}
