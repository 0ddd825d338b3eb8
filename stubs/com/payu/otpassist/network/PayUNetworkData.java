// Stand-in for PayU OTP Assist's network request data.
package com.payu.otpassist.network;

public class PayUNetworkData {
    public String url;
    public String request;
    public String requestType;
    // Names the response this request gets, e.g. "submit_otp".
    public String type;
    public String cookiesList;

    public void setType(String type) {
        this.type = type;
    }

    public void setCookiesList(String cookiesList) {
        this.cookiesList = cookiesList;
    }
}
