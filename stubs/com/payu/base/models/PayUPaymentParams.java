// Stand-in for PayU's payment parameters (PayUPaymentParams and its Builder) passed to checkout.
package com.payu.base.models;

public class PayUPaymentParams {
    public String transactionId;
    public String amount;
    public String firstName;
    public String email;
    public String phone;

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
