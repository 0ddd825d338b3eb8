// Stand-in for the PayU base SDK's answer of an eligibility / verify call.
package com.payu.base.models;

import java.util.ArrayList;

public class ApiResponse {
    private Boolean status;
    private String errorMessage;
    private String successMessage;
    private ArrayList<PaymentOption> paymentOptionList;

    public Boolean getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public ArrayList<PaymentOption> getPaymentOptionList() {
        return paymentOptionList;
    }
}
