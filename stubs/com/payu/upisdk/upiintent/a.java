// Stand-in for the PayU UPI SDK's three-string parcel model.
package com.payu.upisdk.upiintent;

public class a {
    public String a;
    public String b;
    public String c;
}
