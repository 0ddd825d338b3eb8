/*
 * Checks PayUHashBuilder, which turns payment parameters into a pipe-joined string to be hashed
 * for each named source, along with its user JSON and a chain of variable scopes.
 * generateHashForSource returns a map with hashString and hashName, and postSalt for payment
 * sources. It returns an empty map when a needed input is missing or the source is unknown.
 * Payment-source strings share one prefix and then append source-specific pieces such as
 * beneficiary, SI or product JSON.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.n;
import com.payu.base.models.NBOptions;
import com.payu.base.models.PayUBeneficiaryDetail;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PayUWealthProducts;
import com.payu.base.models.PaymentOption;
import com.payu.paymentparamhelper.PaymentParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// PayUHashBuilder's hash strings, user JSON and variable scopes.
@RunWith(RobolectricTestRunner.class)
public class PayUHashBuilderTest {
    // key|txnid|amount|productinfo|firstname|email|udf1..udf5| after the amount; udf3 is not a String.
    private static final String UDFS = "|Meat|Asha|a@x.in|u1|null|null|null|null|";
    /**
     * The opening of the SI JSON with its start and end dates. It is left unclosed so a test can
     * append billing fields, remarks or only the closing brace.
     */
    private static final String SI = "{\"paymentStartDate\":\"S\",\"paymentEndDate\":\"E\"";
    /**
     * The billing fields that the pre-auth case leaves out.
     */
    private static final String SI_BILLING = ",\"billingAmount\":\"10\",\"billingCurrency\":\"INR\",\"billingCycle\":\"MONTHLY\",\"billingInterval\":\"1\"";

    private static PayUPaymentParams params() {
        PayUPaymentParams p = new PayUPaymentParams();
        p.key = "K";
        p.transactionId = "T1";
        p.amount = "10.00";
        p.productInfo = "Meat";
        p.firstName = "Asha";
        p.email = "a@x.in";
        p.additionalParams = new HashMap<>();
        p.additionalParams.put("udf1", "u1");
        // This Integer is written as null in the hash string, the same as an absent udf.
        p.additionalParams.put("udf3", 3);
        return p;
    }

    private static PayUSIParams si() {
        PayUSIParams si = new PayUSIParams();
        si.paymentStartDate = "S";
        si.paymentEndDate = "E";
        si.billingAmount = "10";
        si.billingCurrency = "INR";
        si.billingCycle = "MONTHLY";
        si.billingInterval = "1";
        return si;
    }

    private static PayUWealthProducts product(String type, String plan, String folio) {
        PayUWealthProducts product = new PayUWealthProducts();
        product.type = type;
        product.plan = plan;
        product.folio = folio;
        product.amount = "100";
        product.mfAmcCode = "AMC";
        return product;
    }

    /**
     * Each call returns a new anonymous instance, so the scope tests can compare values by
     * identity.
     */
    private static n value() {
        return new n() {
        };
    }

    @Test
    public void paymentAndTpvSourcesLayOutTheUdfFieldsAndPostSalt() {
        PayUPaymentParams p = params();
        NBOptions bank = new NBOptions();
        bank.beneficiaryDetails = new PayUBeneficiaryDetail();
        bank.beneficiaryDetails.beneficiaryName = "N";
        bank.beneficiaryDetails.beneficiaryAccountNumber = "123";
        // The third argument supplies the beneficiary details that only the TPV source writes out.
        PayUHashBuilder builder = new PayUHashBuilder(p, null, bank);

        Map<String, String> payment = builder.generateHashForSource("payment_source");
        // After the udfs come five empty fields. A plain payment source adds nothing more and gets
        // an empty postSalt.
        assertEquals("K|T1|10.00" + UDFS + "|||||", payment.get("hashString"));
        assertEquals("payment_source", payment.get("hashName"));
        assertEquals("", payment.get("postSalt"));

        // The blank splitPaymentDetails adds nothing. The two charge fields go into postSalt as
        // "|A|P" and not into hashString.
        p.additionalCharges = "A";
        p.splitPaymentDetails = " ";
        p.percentageAdditionalCharges = "P";
        Map<String, String> tpv = builder.generateHashForSource("tpv_payment_source");
        // The beneficiary JSON writes unset fields as the text "null" and ends with a single pipe.
        assertEquals("K|T1|10.00" + UDFS + "|||||{\"beneficiaryName\":\"N\",\"beneficiaryAccountNumber\":\"123\",\"ifscCode\":\"null\","
                + "\"beneficiaryAccountType\":\"null\",\"verificationMode\":\"null\"}|", tpv.get("hashString"));
        assertEquals("tpv_payment_source", tpv.get("hashName"));
        assertEquals("|A|P", tpv.get("postSalt"));

        // Without additionalParams no udf can be read, so the result is an empty map.
        p.additionalParams = null;
        assertTrue(builder.generateHashForSource("payment_source").isEmpty());
    }

    @Test
    public void siSourceUsesTheEnachAmountUnlessPreAuthorised() {
        PayUPaymentParams p = params();
        p.payUSIParams = si();
        // enach_amount replaces the amount in the third field while the SI transaction is not
        // pre-authorised.
        p.additionalParams.put("enach_amount", "5.00");
        PayUHashBuilder builder = new PayUHashBuilder(p, null, null);

        assertEquals("K|T1|5.00" + UDFS + "|||||" + SI + SI_BILLING + "}|",
                builder.generateHashForSource("si_payment_source").get("hashString"));

        // Pre-auth brings back the real amount and drops the billing fields from the SI JSON.
        p.payUSIParams.isPreAuthTxn = true;
        Map<String, String> preAuth = builder.generateHashForSource("si_payment_source");
        assertEquals("K|T1|10.00" + UDFS + "|||||" + SI + "}|", preAuth.get("hashString"));
        assertEquals("si_payment_source", preAuth.get("hashName"));
    }

    @Test
    public void wealthTechSourceAppendsBeneficiarySiCartAndProducts() {
        PayUPaymentParams p = params();
        // The first product's plan is blank and the second product's folio is null, so each is
        // left out of its JSON object. Other unset fields appear as the text "null", and only the
        // MF entry gets mf_amc_code, although both products set it.
        p.payUWealthProducts = new ArrayList<>(Arrays.asList(product("MF", " ", "F1"), product("SIP", "P2", null)));
        PaymentParams cart = new PaymentParams();
        cart.userToken = "UT";
        // A blank offerKey counts as absent.
        cart.offerKey = " ";
        String common = ",\"amount\":\"100\",\"receipt\":\"null\",\"mf_member_id\":\"null\",\"mf_user_id\":\"null\","
                + "\"mf_partner\":\"null\",\"mf_investment_type\":\"null\"";

        Map<String, String> hash = new PayUHashBuilder(p, cart, null).generateHashForSource("wealth_tech_payment_source");
        // After the shared prefix come one pipe each for the absent beneficiary and SI pieces,
        // then the cart's user token and its empty fields, and finally the product array.
        assertEquals("K|T1|10.00" + UDFS + "|||||" + "|" + "|" + "UT||||"
                + "[{\"type\":\"MF\",\"folio\":\"F1\"" + common + ",\"mf_amc_code\":\"AMC\"},"
                + "{\"type\":\"SIP\",\"plan\":\"P2\"" + common + "}]|", hash.get("hashString"));
        assertEquals("wealth_tech_payment_source", hash.get("hashName"));
    }

    @Test
    public void lookupAndSingleValueSources() {
        PayUPaymentParams p = params();
        p.additionalCharges = "A";
        // lookup_post_data is used as the whole hash string, with no key or prefix added.
        p.additionalParams.put("lookup_post_data", "a|b|c");
        // Each pair links a source name to the additionalParams entry whose value becomes that
        // source's single variable.
        String[][] fromParams = {{"check_offer_details", "offerKeys"}, {"check_balance", "check_balance_var1"},
                {"validateVPA", "validateVPA"}, {"check_isDomestic", "card_bin"}, {"getBinInfo", "var1"},
                {"get_eligible_payment_options", "get_eligible_payment_options"},
                {"get_checkout_details", "get_checkout_details_var1"}};
        for (String[] entry : fromParams) {
            p.additionalParams.put(entry[1], "v-" + entry[1]);
        }
        PayUHashBuilder builder = new PayUHashBuilder(p, null, null);

        Map<String, String> lookup = builder.generateHashForSource("lookup_api_hash");
        assertEquals("a|b|c", lookup.get("hashString"));
        assertEquals("lookup_api_hash", lookup.get("hashName"));
        // A lookup result carries no postSalt entry at all, unlike the payment sources.
        assertFalse(lookup.containsKey("postSalt"));

        for (String[] entry : fromParams) {
            // Single-value sources follow the shape key|source|value|, for example
            // "K|validateVPA|v-validateVPA|".
            assertEquals("K|" + entry[0] + "|v-" + entry[1] + "|", builder.generateHashForSource(entry[0]).get("hashString"));
        }
        // These sources take a constant or a params field instead of an additionalParams entry.
        // verify_payment uses the transaction id and the EMI source uses the amount.
        String[][] fixed = {{"eligibleBinsForEMI", "default"}, {"verify_payment", "T1"},
                {"payment_related_details_for_mobile_sdk", "default"}, {"delete_payment_instrument", "default"},
                {"getEmiAmountAccordingToInterest", "10.00"}, {"vas_for_mobile_sdk", "default"}, {"get_sdk_configuration", "GET"}};
        for (String[] entry : fixed) {
            assertEquals("K|" + entry[0] + "|" + entry[1] + "|", builder.generateHashForSource(entry[0]).get("hashString"));
        }

        // Once userCredential is set, delete_payment_instrument uses it in place of "default".
        p.userCredential = "K:user";
        assertEquals("K|delete_payment_instrument|K:user|", builder.generateHashForSource("delete_payment_instrument").get("hashString"));
        // A non-empty check_eligibility_var1 is used before get_checkout_details_var1. With both
        // empty the result is an empty map.
        p.additionalParams.put("check_eligibility_var1", "E");
        assertEquals("K|get_checkout_details|E|", builder.generateHashForSource("get_checkout_details").get("hashString"));
        p.additionalParams.put("check_eligibility_var1", "");
        p.additionalParams.put("get_checkout_details_var1", "");
        assertTrue(builder.generateHashForSource("get_checkout_details").isEmpty());
        // An unknown source name gives an empty map.
        assertTrue(builder.generateHashForSource("unknown_source").isEmpty());
        p.additionalParams.remove("offerKeys");
        // Unlike the other sources, a missing offerKeys entry raises NullPointerException instead
        // of giving an empty map.
        assertThrows(NullPointerException.class, () -> builder.generateHashForSource("check_offer_details"));
        p.additionalParams.clear();
        assertTrue(builder.generateHashForSource("lookup_api_hash").isEmpty());
        // With no payment params at all, even the fixed-value sources give an empty map.
        assertTrue(new PayUHashBuilder(null, null, null).generateHashForSource("verify_payment").isEmpty());
    }

    @Test
    public void siParamsStringAddsRemarksUpiFieldsAndFreeTrial() {
        PayUPaymentParams p = params();
        PayUHashBuilder builder = new PayUHashBuilder(p, null, null);
        // Without SI params only the separator pipe is written.
        assertEquals("|", builder.buildSiParamsString(null));

        PayUSIParams si = si();
        si.remarks = "rent";
        si.billingDate = "5";
        si.isFreeTrial = true;
        // With isUPISI given as the string "true" and a free trial, the JSON gets remarks but no
        // billingDate, and a 1 field follows it.
        p.additionalParams.put("isUPISI", "true");
        assertEquals(SI + SI_BILLING + ",\"remarks\":\"rent\"}|1|", builder.buildSiParamsString(si));

        // With a Boolean true and no free trial, billingDate is written and no extra field
        // follows.
        p.additionalParams.put("isUPISI", true);
        si.isFreeTrial = false;
        assertEquals(SI + SI_BILLING + ",\"remarks\":\"rent\",\"billingDate\":\"5\"}|", builder.buildSiParamsString(si));

        si.isFreeTrial = true;
        // Pre-auth drops the billing fields, remarks, billingDate and the free-trial field, even
        // though a free trial is set.
        si.isPreAuthTxn = true;
        assertEquals(SI + "}|", builder.buildSiParamsString(si));
    }

    @Test
    public void beneficiaryPostSaltAndUdfHelpers() {
        NBOptions bank = new NBOptions();
        bank.beneficiaryDetails = new PayUBeneficiaryDetail();
        // The account number and IFSC set directly on the NBOptions are the only fields written.
        bank.accountNumber = "999";
        bank.ifscCode = "X0";
        assertEquals("{\"beneficiaryAccountNumber\":\"999\",\"ifscCode\":\"X0\"}|",
                new PayUHashBuilder(null, null, bank).buildBeneficiaryString().toString());
        // A PaymentOption with a blank IFSC gives only the separator.
        PaymentOption card = new PaymentOption();
        card.accountNumber = "999";
        card.ifscCode = " ";
        assertEquals("|", new PayUHashBuilder(null, null, card).buildBeneficiaryString().toString());

        HashMap<String, String> none = new HashMap<>();
        // Without payment params addPostSalt leaves the map untouched.
        new PayUHashBuilder(null, null, null).addPostSalt(none);
        assertTrue(none.isEmpty());
        // Five slots come back, and the Integer udf3 appears as null just like the missing udfs.
        assertEquals(Arrays.asList("u1", null, null, null, null), PayUHashBuilder.extractUdfs(params().additionalParams));
    }

    @Test
    public void userJsonLeavesOutMissingFields() throws Exception {
        // These four values are written under the key names email, phoneNo, userToken and
        // loggedInPhoneNumber.
        JSONObject full = new PayUHashBuilder("a@x.in", "999", "UT", "888").toUserJson();
        assertEquals("a@x.in", full.getString("email"));
        assertEquals("999", full.getString("phoneNo"));
        assertEquals("UT", full.getString("userToken"));
        assertEquals("888", full.getString("loggedInPhoneNumber"));

        // Null and whitespace-only values are left out, which leaves only phoneNo.
        JSONObject sparse = new PayUHashBuilder(null, "999", null, "  ").toUserJson();
        assertEquals(1, sparse.length());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scopesDefineLookUpAndAssignThroughTheParentChain() {
        PayUHashBuilder root = new PayUHashBuilder(null, new CustomerDetails());
        n one = value();
        n two = value();
        root.defineVariable("x", one);
        PayUHashBuilder child = root.createChildScope();

        // A lookup climbs to the parent scope when the child has no entry of its own.
        assertSame(one, child.lookupVariable("x"));
        child.defineVariable("x", two);
        assertSame(two, child.lookupVariable("x"));
        assertSame(one, root.lookupVariable("x"));
        // Defining a null value makes the child's lookup fall back to the parent again.
        child.defineVariable("x", null);
        assertSame(one, child.lookupVariable("x"));

        // assignVariable updates the nearest scope that holds the name, which here is the root.
        child.assignVariable("x", two);
        assertSame(two, root.lookupVariable("x"));
        // A name that no scope holds is defined in the calling child, so looking it up from the
        // root throws IllegalArgumentException.
        child.assignVariable("y", one);
        assertTrue(child.isDefined("y"));
        assertFalse(root.isDefined("y"));
        assertThrows(IllegalArgumentException.class, () -> root.lookupVariable("y"));

        // A protected name keeps its value in its own scope but may be shadowed in a child.
        ((HashMap<String, n>) root.paymentOption).put("x", two);
        root.defineVariable("x", one);
        // Neither the root's own define nor the child's assign, which reaches the root, replaces
        // two.
        child.assignVariable("x", null);
        assertSame(two, root.lookupVariable("x"));
        child.defineVariable("x", one);
        assertSame(one, child.lookupVariable("x"));
    }
}
