// Stand-in for the PayU base SDK's EMI option (an EMI type, a bank or a tenure).
package com.payu.base.models;

public class EMIOption extends CardOption {
    public boolean isNoCostEmi;
    public boolean isOfferAvailable;
}
