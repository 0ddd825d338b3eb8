// Stand-in for PayU's payment parameters (PayUPaymentParams and its Builder) passed to checkout.
package com.payu.base.models;

import java.util.ArrayList;
import java.util.HashMap;

public class PayUPaymentParams {
    public String transactionId;
    public String amount;
    public String firstName;
    public String email;
    public String phone;
    public String key;
    public String productInfo;
    public String userCredential;
    public String additionalCharges;
    public String percentageAdditionalCharges;
    public String splitPaymentDetails;
    // udf1..udf5 and the per-API hash inputs, e.g. "offerKeys", "card_bin".
    public HashMap<String, Object> additionalParams;
    public PayUSIParams payUSIParams;
    public ArrayList<PayUWealthProducts> payUWealthProducts;

    /**
     * Only transaction id, amount, first name, email and phone have setters in this stub, unlike
     * PayU's Builder, which also sets key, product info, user credential and additional params.
     */
    public static class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder setTransactionId(String transactionId) {
            params.transactionId = transactionId;
            return this;
        }

        public Builder setAmount(String amount) {
            params.amount = amount;
            return this;
        }

        public Builder setFirstName(String firstName) {
            params.firstName = firstName;
            return this;
        }

        public Builder setEmail(String email) {
            params.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            params.phone = phone;
            return this;
        }

        public PayUPaymentParams build() {
            return params;
        }
    }
}
