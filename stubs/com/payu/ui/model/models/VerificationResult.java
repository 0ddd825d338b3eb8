// Stand-in for PayU UI's eligibility verification result.
package com.payu.ui.model.models;

public class VerificationResult {
    public boolean isVerified;
    public String errorMessage;
    public String successMessage;

    public VerificationResult(boolean isVerified, String errorMessage, String successMessage) {
        this.isVerified = isVerified;
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
    }
}
