// Stand-in for PayU OTP Assist's fallback request handed to the merchant: bank page URL, post data
// and ACS template.
package com.payu.otpassist.models;

public class PayUAcsRequest {
    public String issuerUrl;
    public String issuerPostData;
    public String acsTemplate;
}
