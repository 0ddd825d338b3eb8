/*
 * Exercises the CFManager singleton's convenience-fee cache. Entries are keyed by payment mode, by
 * the boolean SI flag, and by the offer key of InternalConfig.userSelectedOfferInfo when an offer
 * is selected. The singleton and InternalConfig are shared global state, so tearDown clears both
 * after every test. The second test checks how mode names and PaymentOption values map to the mode
 * names used for fee lookup.
 */
package com.payu.ui.model.managers;

import static org.junit.Assert.*;

import com.payu.base.models.*;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;

import kotlin.Pair;

public class CFManagerTest {
    private final CFManager cf = CFManager.INSTANCE;

    @After
    public void tearDown() {
        InternalConfig.userSelectedOfferInfo = null;
        cf.invalidateCFData();
    }

    // Charges given as base fee, tax pairs.
    private static FeeCombinations fee(double... baseAndTax) {
        FeeCombinations fee = new FeeCombinations();
        fee.convenienceFeeCharges = new ArrayList<>();
        for (int i = 0; i < baseAndTax.length; i += 2) {
            FeeCombinations.Charge charge = new FeeCombinations.Charge();
            charge.baseFee = baseAndTax[i];
            charge.taxAmount = baseAndTax[i + 1];
            fee.convenienceFeeCharges.add(charge);
        }
        return fee;
    }

    private static void selectOffer(String key) {
        InternalConfig.userSelectedOfferInfo = new OfferInfo();
        InternalConfig.userSelectedOfferInfo.offerKey = key;
    }

    @Test
    public void feeCacheKeepsPlainSiAndOfferEntriesApart() {
        // plain has two charges, so its base total is 10 + 5 = 15 and its tax total is 1.8 + 0.9 =
        // 2.7.
        FeeCombinations plain = fee(10, 1.8, 5, 0.9), si = fee(1, 0.5), withOffer = fee(2, 0.2);
        cf.addCFData("CC", plain, false);
        cf.addCFData("CC", si, true);
        // NB is stored with no charges, so both getters below return null rather than a zero pair.
        cf.addCFData("NB", new FeeCombinations(), false);

        assertTrue(cf.checkIfCFPresent("CC", false));
        assertFalse(cf.checkIfCFPresent("UPI", false));
        assertSame(si, cf.getCFData("CC", true));
        assertEquals(new Pair<>(15.0, 2.7), cf.getCFandTaxAmount("CC", false));
        assertSame(plain, cf.getConvFeeComb("CC", false));
        assertNull(cf.getCFandTaxAmount("NB", false));
        assertNull(cf.getConvFeeComb("NB", false));

        // With an offer selected, only data stored under that offer's key is seen.
        selectOffer("O1");
        assertFalse(cf.checkIfCFPresent("CC", false));
        cf.addCFData("CC", withOffer, false);
        assertSame(withOffer, cf.getCFData("CC", false));
        assertEquals(new Pair<>(2.0, 0.2), cf.getCFandTaxAmount("CC", false));
        // Nothing was stored with the SI flag under O1, and the earlier SI entry stored with no
        // offer is not visible here.
        assertNull(cf.getCFData("CC", true));
        // A different offer key sees nothing that was stored under O1.
        selectOffer("O2");
        assertFalse(cf.checkIfCFPresent("CC", false));

        selectOffer("O1");
        // clearOfferCFData removes the entries stored under an offer but keeps the plain ones,
        // which reappear once no offer is selected.
        cf.clearOfferCFData();
        assertNull(cf.getCFData("CC", false));
        InternalConfig.userSelectedOfferInfo = null;
        assertSame(plain, cf.getCFData("CC", false));
        cf.invalidateCFData();
        assertFalse(cf.checkIfCFPresent("CC", false) || cf.checkIfCFPresent("CC", true));
    }

    @Test
    public void modeNamesMapToFeeModes() {
        String[] modes = {"nb", "wallet", "Cash", "emi", "upi_intent", "cc"};
        String[] expected = {"NETBANKING", "CASHCARD", "CASHCARD", "EMI", "UPI", "cc"};
        // nb maps to NETBANKING, wallet and Cash map to CASHCARD regardless of case, emi maps to
        // EMI and upi_intent to UPI. Unmatched names such as cc come back unchanged.
        for (int i = 0; i < modes.length; i++) assertEquals(expected[i], cf.getModeForCF(modes[i]));
        assertNull(cf.getModeForCF(null));

        // The String overload maps closed- and open-loop wallets to CASHCARD in either case and
        // passes unknown names through.
        assertEquals("CASHCARD", cf.getPaymentModeNameForCF("closed_loop_wallet"));
        assertEquals("CASHCARD", cf.getPaymentModeNameForCF("OPEN_LOOP_WALLET"));
        assertEquals("UPI", cf.getPaymentModeNameForCF("upi_intent"));
        assertEquals("nb", cf.getPaymentModeNameForCF("nb"));

        PaymentOption option = new PaymentOption();
        option.paymentType = PaymentType.CARD;
        option.bankCode = "VISA";
        // Card options return their bankCode. NB gives "NB" here, whereas the String overload
        // returned "nb" unchanged.
        assertEquals("VISA", cf.getPaymentModeNameForCF(option));
        option.paymentType = PaymentType.WALLET;
        assertEquals("CASHCARD", cf.getPaymentModeNameForCF(option));
        option.paymentType = PaymentType.UPI_INTENT;
        assertEquals("UPI", cf.getPaymentModeNameForCF(option));
        option.paymentType = PaymentType.NB;
        assertEquals("NB", cf.getPaymentModeNameForCF(option));
        assertNull(cf.getPaymentModeNameForCF((PaymentOption) null));
    }
}
