// Stand-in for the PayU base SDK's answer of a set-MPIN call.
package com.payu.base.models;

public class SetMPinResponse {
    public OlwAPIResponse olwAPIResponse;
}
