/*
 * Checks how four request models turn themselves into JSON through toJsonString, toJsonObject or
 * toJson, parsing each result back with org.json and asserting on keys, values and key counts.
 * Each test builds a model, serializes it, changes fields and serializes again, so the assertions
 * depend on serialization reading the fields at call time. Key counts are asserted to show that
 * unset or blank optional fields are left out entirely rather than sent as null or empty.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.payu.india.Model.binBaseDetails.BinBaseDetailsBuilder;
import com.payu.india.Model.binBaseDetails.BinBaseDetailsRequest;
import com.payu.india.Model.fetchConvenienceFee.CommonDynamicAttributes;
import com.payu.india.Model.fetchConvenienceFee.FetchConvenienceFeeBuilder;
import com.payu.india.Model.fetchConvenienceFee.FetchConvenienceFeeRequest;
import com.payu.india.Model.fetchConvenienceFee.VariableDynamicAttribute;
import com.payu.india.Model.validateOffer.ValidateOfferRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

// The JSON of PaymentRequest, TransactionDetails, BinBaseDetailsRequest and FetchConvenienceFeeRequest.
@RunWith(RobolectricTestRunner.class)
public class RequestJsonTest {

    @Test
    public void paymentRequestSendsOnlyTheSectionsItHas() throws Exception {
        // before is taken ahead of construction so the requestId, parsed as a millisecond time,
        // can be bounded on both sides; a fresh request carries only that one key.
        long before = System.currentTimeMillis();
        PaymentRequest request = new PaymentRequest();
        JSONObject json = new JSONObject(request.toJsonString());
        assertEquals(1, json.length());
        long id = Long.parseLong(json.getString("requestId"));
        assertTrue(id >= before && id <= System.currentTimeMillis());

        // Setting each optional section adds one top-level key per section; customerDetails is
        // written as its payload, so phone sits directly under it.
        request.transactionDetails = new TransactionDetails();
        request.customerDetails = new RequestDetails(0, false);
        request.customerDetails.payload = new JSONObject().put("phone", "999");
        request.filters = new h();
        request.filters.a = "A";
        request.filters.b = "B";
        request.filters.c = "C";
        request.useCase = new UseCase();
        request.useCase.json.put("isSI", true);
        json = new JSONObject(request.toJsonString());
        // A TransactionDetails whose amount was never set still sends it, as 0.0.
        assertEquals(0.0, json.getJSONObject("transactionDetails").getDouble("amount"), 0.0);
        assertEquals("999", json.getJSONObject("customerDetails").getString("phone"));
        // The three filter fields nest as paymentOptions, then a's value as key, b's value as
        // inner key and c as the value, so "A" then "B" leads to "C".
        assertEquals("C", json.getJSONObject("filters").getJSONObject("paymentOptions").getJSONObject("A").getString("B"));
        assertTrue(json.getJSONObject("useCase").getBoolean("isSI"));

        // With c null the inner level collapses and b's value is stored directly under a's value.
        request.filters.c = null;
        json = new JSONObject(request.toJsonString());
        assertEquals("B", json.getJSONObject("filters").getJSONObject("paymentOptions").getString("A"));
    }

    @Test
    public void transactionDetailsSendOptionalFieldsOnlyWhenSet() throws Exception {
        TransactionDetails details = new TransactionDetails();
        details.amount = 99.5;
        // Empty and whitespace-only strings count as unset, so only amount is written and the
        // object has one key.
        details.txnId = "";
        details.additionalCharges = "  ";
        details.recurringAmount = " ";
        JSONObject json = details.toJsonObject();
        assertEquals(1, json.length());
        assertEquals(99.5, json.getDouble("amount"), 0.0);

        details.txnId = "T1";
        details.source = "android";
        // preAuthorize true is written as the integer 1 under pre_authorize, while isSITxn keeps
        // its boolean and is sent even when false.
        details.preAuthorize = true;
        details.isSITxn = false;
        // A non-blank value keeps its surrounding spaces: blankness only decides inclusion and the
        // value is not trimmed.
        details.additionalCharges = " 5 ";
        details.percentageAdditionalCharges = "2";
        details.recurringAmount = "100";
        json = details.toJsonObject();
        assertEquals("T1", json.getString("txnId"));
        assertEquals("android", json.getString("source"));
        assertEquals(1, json.getInt("pre_authorize"));
        assertFalse(json.getBoolean("isSITxn"));
        assertEquals(" 5 ", json.getString("additional_charges"));
        assertEquals("2", json.getString("percentage_additional_charges"));
        assertEquals("100", json.getString("recurringAmount"));

        // An amount JSON cannot hold stops the filling at the first key.
        details.amount = Double.NaN;
        // org.json refuses NaN in put, and toJsonObject still returns an object, empty here,
        // instead of letting the failure escape.
        assertEquals(0, details.toJsonObject().length());
    }

    @Test
    public void binBaseDetailsLeaveOutNullsAndEmptyCompoundingAndUppercaseSource() throws Exception {
        BinBaseDetailsBuilder builder = new BinBaseDetailsBuilder("411111");
        // With only the card number set, toJson throws NullPointerException; setting source and
        // compoundingPercentage is enough for it to succeed.
        assertThrows(NullPointerException.class, new BinBaseDetailsRequest(builder)::toJson);
        builder.source = "cc";
        builder.compoundingPercentage = "";
        JSONObject json = new JSONObject(new BinBaseDetailsRequest(builder).toJson());
        assertEquals("411111", json.getString("cardNumber"));
        assertEquals("CC", json.getString("source"));
        assertFalse(json.getBoolean("isPricingCFEnable"));
        assertFalse(json.getBoolean("isSITxn"));
        assertFalse(json.getBoolean("disableConvFeeCompounding"));
        // Five keys: cardNumber, source in upper case and three flags that default to false; the
        // empty compoundingPercentage and the null amount and validateOfferRequest are left out.
        assertEquals(5, json.length());

        builder.amount = "100";
        builder.compoundingPercentage = "1.5";
        builder.validateOfferRequest = new ValidateOfferRequest();
        // validateOfferRequest is embedded through its requestJson, so offerKey appears one level
        // down.
        builder.validateOfferRequest.requestJson = new JSONObject().put("offerKey", "O1");
        json = new JSONObject(new BinBaseDetailsRequest(builder).toJson());
        assertEquals("100", json.getString("amount"));
        assertEquals("1.5", json.getString("compoundingPercentage"));
        assertEquals("O1", json.getJSONObject("validateOfferRequest").getString("offerKey"));
    }

    @Test
    public void convenienceFeeRequestRenamesKeysAndNestsAttributes() throws Exception {
        FetchConvenienceFeeBuilder builder = new FetchConvenienceFeeBuilder();
        builder.gatewayId = "G1";
        builder.amount = 250.0;
        builder.si = 1;
        builder.variableDynamicAttributes = new ArrayList<>();
        // An empty variable list is accepted, but toJson throws NullPointerException until
        // commonDynamicAttributes is set.
        assertThrows(NullPointerException.class, new FetchConvenienceFeeRequest(builder)::toJson);
        builder.commonDynamicAttributes = new CommonDynamicAttributes();
        builder.commonDynamicAttributes.disableConvFeeCompounding = true;
        FetchConvenienceFeeRequest request = new FetchConvenienceFeeRequest(builder);

        JSONObject json = new JSONObject(request.toJson());
        // gatewayId is sent under the key payuId.
        assertEquals("G1", json.getString("payuId"));
        assertEquals(250.0, json.getDouble("amount"), 0.0);
        assertEquals(1, json.getInt("si"));
        assertFalse(json.getBoolean("isPricingCFEnable"));
        JSONObject common = json.getJSONObject("commonDynamicAttributes");
        // The common attributes gain action "capture", which the test never set, for two keys in
        // all.
        assertEquals("capture", common.getString("action"));
        assertEquals(2, common.length());
        assertEquals(0, json.getJSONArray("variableDynamicAttributes").length());
        // Six top-level keys: payuId, amount, si, isPricingCFEnable and the two attribute
        // containers.
        assertEquals(6, json.length());

        // The list is the builder's own, so entries added later are sent.
        VariableDynamicAttribute attribute = new VariableDynamicAttribute();
        attribute.combinationKey = "CC-VISA";
        attribute.paymentCode = "VISA";
        builder.variableDynamicAttributes.add(attribute);
        JSONArray variables = new JSONObject(request.toJson()).getJSONArray("variableDynamicAttributes");
        assertEquals("CC-VISA", variables.getJSONObject(0).getString("combinationKey"));
        // paymentCode is sent under the key ibiboCode, while combinationKey keeps its name.
        assertEquals("VISA", variables.getJSONObject(0).getString("ibiboCode"));
    }
}
