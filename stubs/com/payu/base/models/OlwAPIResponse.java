// Stand-in for the PayU base SDK's open-loop wallet API answer.
package com.payu.base.models;

public class OlwAPIResponse {
    public Integer responseCode;
    public String responseMessage;
}
