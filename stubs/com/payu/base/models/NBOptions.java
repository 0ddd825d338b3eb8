// Stand-in for the PayU base SDK's net-banking option.
package com.payu.base.models;

public class NBOptions extends PaymentOption {
    public PayUBeneficiaryDetail beneficiaryDetails;
}
