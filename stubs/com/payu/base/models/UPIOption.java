// Stand-in for the PayU base SDK's UPI payment option.
package com.payu.base.models;

public class UPIOption extends PaymentOption {
    public String vpa;
}
