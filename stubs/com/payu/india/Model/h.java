// Stand-in for a PayU model of three strings (payment-option filter; OTP-assist reference/status/result).
package com.payu.india.Model;

public class h {
    public String a;
    public String b;
    public String c;
}
