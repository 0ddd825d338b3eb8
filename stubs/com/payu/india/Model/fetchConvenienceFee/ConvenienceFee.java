// Stand-in for the PayU convenience fee part of an OTP-assist initiate answer.
package com.payu.india.Model.fetchConvenienceFee;

public class b {
    // Whether to show the fee dialog.
    public Boolean a;
    public String b;
    public String c;
}
