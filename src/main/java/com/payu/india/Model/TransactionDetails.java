/*
 * Holds a transaction's amount, id, source, charges and flags, and writes them as a JSONObject
 * that leaves out optional values that are unset or blank.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionDetails {
    public double amount;
    public String additionalCharges;
    public String percentageAdditionalCharges;
    public boolean preAuthorize;
    public Boolean isSITxn;
    public String recurringAmount;
    public String source;
    public String txnId;

    public TransactionDetails() {
        this.amount = 0.0;
    }

    /**
     * Copies all eight fields; the strings and the Boolean are immutable, so the copy does not
     * change when that does.
     */
    public TransactionDetails(TransactionDetails that) {
        this.amount = that.amount;
        this.additionalCharges = that.additionalCharges;
        this.percentageAdditionalCharges = that.percentageAdditionalCharges;
        this.preAuthorize = that.preAuthorize;
        this.isSITxn = that.isSITxn;
        this.recurringAmount = that.recurringAmount;
        this.source = that.source;
        this.txnId = that.txnId;
    }

    public JSONObject toJsonObject() {
        String recurringAmount = this.recurringAmount;
        String percentageAdditionalCharges = this.percentageAdditionalCharges;
        String additionalCharges = this.additionalCharges;
        String txnId = this.txnId;
        JSONObject jsonObject = new JSONObject();
        try {
            // The amount is always written, as 0.0 if never set; a NaN or infinite amount makes
            // put throw, and since this is the first put the catch returns an empty object.
            jsonObject.put("amount", this.amount);
            // txnId is tested without trimming, so " " is sent while "" is not; a null source is
            // dropped by put, and pre_authorize appears only when the flag is true.
            if (txnId != null && !txnId.isEmpty()) jsonObject.put("txnId", txnId);
            jsonObject.put("source", this.source);
            if (this.preAuthorize) jsonObject.put("pre_authorize", 1);
            Boolean isSITxn = this.isSITxn;
            if (isSITxn != null) jsonObject.put("isSITxn", isSITxn);
            // The three charge strings are trimmed only for the blank test and sent untrimmed, so
            // " 5 " goes out as " 5 ".
            if (additionalCharges != null && !additionalCharges.trim().isEmpty()) jsonObject.put("additional_charges", additionalCharges);
            if (percentageAdditionalCharges != null && !percentageAdditionalCharges.trim().isEmpty())
                jsonObject.put("percentage_additional_charges", percentageAdditionalCharges);
            if (recurringAmount != null && !recurringAmount.trim().isEmpty()) jsonObject.put("recurringAmount", recurringAmount);
        } catch (JSONException e) {
            String TAG = TransactionDetails.class.getSimpleName();
            androidx.privacysandbox.ads.adservices.java.internal.a.x(e, new StringBuilder("JSONException "), TAG);
        }
        return jsonObject;
    }
}
