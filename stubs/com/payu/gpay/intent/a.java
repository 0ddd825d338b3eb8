// Stand-in for PayU's merged OTP-assist response part (bank page data); the users cast each field.
package com.payu.gpay.intent;

public class a {
    public Object a_2;
    public Object b_2;
    public Object c;
    public Object d;
}
