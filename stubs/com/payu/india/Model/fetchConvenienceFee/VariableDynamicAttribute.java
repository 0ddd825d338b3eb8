// Stand-in for one entry of the PayU convenience fee request's variable attributes.
package com.payu.india.Model.fetchConvenienceFee;

public class VariableDynamicAttribute {
    public String combinationKey;
    public String paymentCode;
}
