// Stand-in for the PayU base SDK's API answer handed to a waiting listener.
package com.payu.base.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PayUApiResponse {
    // Called with response when the answer is delivered.
    public Function1<Object, Unit> listener;
    public Object response;

    // The flag is not read by any caller here.
    public PayUApiResponse(Function1<Object, Unit> listener, boolean flag, Object response) {
        this.listener = listener;
        this.response = response;
    }
}
