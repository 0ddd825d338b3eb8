// Stand-in for the PayU base SDK's user bank account info.
package com.payu.base.models;

public class UserAccountInfo {
    public PayUBeneficiaryDetail accountDetails;
}
