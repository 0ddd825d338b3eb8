// Stand-in for the PayU base SDK's error answer of an API call.
package com.payu.base.models;

public class ErrorResponse {
    public String errorMessage;
    public Integer errorCode;
}
