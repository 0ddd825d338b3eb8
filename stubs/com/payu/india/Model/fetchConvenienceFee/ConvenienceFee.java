// Stand-in for the PayU convenience fee part of an OTP-assist initiate answer.
package com.payu.india.Model.fetchConvenienceFee;

public class ConvenienceFee {
    // Whether to show the fee dialog.
    public Boolean showDialog;
    public String amount;
    public String currency;
}
