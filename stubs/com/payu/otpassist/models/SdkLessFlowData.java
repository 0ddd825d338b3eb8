// Stand-in for PayU OTP Assist's SDK-less flow data.
package com.payu.otpassist.models;

public class SdkLessFlowData {
    public String payload;
}
