// Stand-in for the PayU base SDK's beneficiary account details (TPV payments).
package com.payu.base.models;

public class PayUBeneficiaryDetail {
    public String beneficiaryName;
    public String beneficiaryAccountNumber;
    public String beneficiaryIfsc;
    public String beneficiaryAccountType;
    public VerificationMode verificationMode;

    public enum VerificationMode {
    }
}
