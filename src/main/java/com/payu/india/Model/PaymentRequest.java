/*
 * Builds a payment request from an id and optional transaction, customer, filter and use-case
 * parts, and renders it as a JSON string that leaves out absent parts.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentRequest {
    public String requestId;
    public h filters;
    public RequestDetails customerDetails;
    public UseCase useCase;
    public TransactionDetails transactionDetails;

    public PaymentRequest() {
        // The id is the decimal text of System.currentTimeMillis(), so two requests made in the
        // same millisecond share one id.
        this.requestId = String.valueOf(System.currentTimeMillis());
        this.filters = null;
        this.customerDetails = null;
        this.useCase = null;
        this.transactionDetails = null;
    }

    /**
     * Copies references only, so the new request shares its filter, customer, use-case and
     * transaction objects with that.
     */
    public PaymentRequest(PaymentRequest that) {
        this.requestId = that.requestId;
        this.filters = that.filters;
        this.useCase = that.useCase;
        this.customerDetails = that.customerDetails;
        this.transactionDetails = that.transactionDetails;
    }

    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null requestId leaves no
            // requestId entry.
            jsonObject.put("requestId", this.requestId);
            TransactionDetails transactionDetails = this.transactionDetails;
            if (transactionDetails != null) jsonObject.put("transactionDetails", transactionDetails.toJsonObject());
            RequestDetails customerDetails = this.customerDetails;
            if (customerDetails != null) jsonObject.put("customerDetails", customerDetails.payload());
            h paymentOptionsFilter = this.filters;
            if (paymentOptionsFilter != null) {
                String optionName = paymentOptionsFilter.a;
                String optionValue = paymentOptionsFilter.b;
                String subOptionValue = paymentOptionsFilter.c;
                JSONObject filtersObject = new JSONObject();
                JSONObject paymentOptions = new JSONObject();
                try {
                    // With c set, a "p", b "q" and c "r" give {"paymentOptions":{"p":{"q":"r"}}};
                    // without c the same a and b give {"paymentOptions":{"p":"q"}}.
                    if (subOptionValue != null) {
                        JSONObject subOption = new JSONObject();
                        subOption.put(optionValue, subOptionValue);
                        paymentOptions.put(optionName, subOption);
                    } else {
                        paymentOptions.put(optionName, optionValue);
                    }
                    filtersObject.put("paymentOptions", paymentOptions);
                } catch (JSONException ignored) {
                    // a filter that cannot be written is sent as far as it got
                }
                // A null a makes put throw, so "filters" is sent as an empty object; a null b with
                // no c gives an empty paymentOptions object instead.
                jsonObject.put("filters", filtersObject);
            }
            UseCase useCase = this.useCase;
            if (useCase != null) jsonObject.put("useCase", useCase.toJson());
        } catch (JSONException e) {
            String TAG = PaymentRequest.class.getSimpleName();
            androidx.privacysandbox.ads.adservices.java.internal.a.x(e, new StringBuilder("JSONException "), TAG);
        }
        return jsonObject.toString();
    }
}
