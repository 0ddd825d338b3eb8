// Stand-in for the PayU base SDK's payment option model (one bank, wallet, card, tenure...).
package com.payu.base.models;

import java.util.ArrayList;

public class PaymentOption {
    public PaymentType paymentType;
    public String bankName;
    public String bankCode;
    // Option-specific extras, e.g. a HashMap holding "bankCode".
    public Object otherParams;
    public String phoneNumber = "";
    public String accountNumber;
    public String ifscCode;
    // Child options, e.g. the banks of an EMI option or the tenures of a bank.
    public ArrayList<PaymentOption> optionList;
    public FeeCombinations feeCombinations;
    public Double additionalCharge;
    public Double gstValue;
    public Double gstPercentageValue;
    public String error;
}
