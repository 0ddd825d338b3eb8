/*
 * Writes each model to a Parcel, reads it back through its CREATOR and compares the fields. Any
 * mismatch between the write order and the read order therefore shows up as swapped or lost
 * values. roundTrip rewinds the parcel before reading, because writing leaves the position at the
 * end. Robolectric provides a working Parcel on the JVM.
 */
package com.payu.india.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.Olw.BooleanFlags;
import com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The models' writeToParcel read back through their CREATORs (ParcelableFactory and the others).
@RunWith(RobolectricTestRunner.class)
public class ParcelableModelsTest {

    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object back = creator.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has read everything it needs.
        parcel.recycle();
        return back;
    }

    /**
     * Builds a one-element list whose Offer sets B, E and L and leaves K at its default, so a
     * round trip shows whether each value lands back in the same field.
     */
    private static ArrayList<Offer> offers(String title) {
        Offer offer = new Offer(null);
        offer.B = title;
        offer.E = 10.5;
        offer.L = true;
        return new ArrayList<>(List.of(offer));
    }

    @Test
    public void customerInfoRoundTripKeepsEachField() {
        CustomerInfo info = new CustomerInfo();
        info.setFirstName("Asha");
        info.setLastName("Rao");
        info.setPhone("999");
        info.setEmail("asha@example.com");

        CustomerInfo back = (CustomerInfo) roundTrip(info, CustomerInfo.CREATOR);

        assertEquals("Asha", back.firstName);
        assertEquals("Rao", back.lastName);
        assertEquals("999", back.phone);
        assertEquals("asha@example.com", back.email);
        assertNull(back.address);
    }

    @Test
    public void offerResponseDataRoundTripKeepsOfferListsAndFlags() {
        OfferResponseData data = new OfferResponseData();
        data.offers = offers("CASH10");
        data.isTrusted = true;
        data.isEnabled = false;

        OfferResponseData back = (OfferResponseData) roundTrip(data, OfferResponseData.CREATOR);

        Offer offer = (Offer) back.offers.get(0);
        assertEquals("CASH10", offer.B);
        assertEquals(10.5, offer.E, 0.0);
        assertFalse(offer.K);
        assertTrue(offer.L);
        // A list that was null when written must read back as null, not as an empty list.
        assertNull(back.validOffers);
        assertTrue(back.isTrusted);
        assertFalse(back.isEnabled);

        // Both flags are unboxed when written.
        data.isEnabled = null;
        // Both Boolean fields must therefore be set before the object is parceled.
        assertThrows(NullPointerException.class, () -> data.writeToParcel(Parcel.obtain(), 0));
    }

    @Test
    public void authorizationDataRoundTripKeepsMerchantItemsAndBilling() {
        AuthorizationData data = new AuthorizationData();
        data.merchantInfo = new com.payu.paymentparamhelper.MerchantInfo();
        data.merchantInfo.a = "Store";
        data.merchantInfo.c = 7;
        data.merchantInfo.d = true;
        data.items = offers("ITEM");
        data.billingInfo = new com.payu.paymentparamhelper.BillingInfo();
        data.billingInfo.c = 3.25;

        AuthorizationData back = (AuthorizationData) roundTrip(data, AuthorizationData.CREATOR);

        // The nested merchant and billing models go through their own write and read, so their a,
        // c and d values must survive as well.
        assertEquals("Store", back.merchantInfo.a);
        assertEquals(7, back.merchantInfo.c);
        assertTrue(back.merchantInfo.d);
        assertEquals("ITEM", ((Offer) back.items.get(0)).B);
        assertEquals(3.25, back.billingInfo.c, 0.0);
    }

    @Test
    public void booleanFlagsRoundTripKeepsTheOrderOfTheFlags() {
        // Only the second flag is set, so reading the flags in the wrong order would show enabled
        // as true and secure as false.
        BooleanFlags flags = new BooleanFlags();
        flags.secure = true;

        BooleanFlags back = (BooleanFlags) roundTrip(flags, BooleanFlags.CREATOR);

        assertFalse(back.enabled);
        assertTrue(back.secure);
    }

    @Test
    public void convenienceFeeDetailsRoundTripBuildsConvenienceFeeDetails() {
        ConvenienceFeeDetails details = new ConvenienceFeeDetails();
        details.mode = "CC";
        details.cardType = "VISA";
        details.amount = 12.5;
        details.percentage = 1.8;
        details.currency = "INR";

        Object back = roundTrip(details, ConvenienceFeeDetails.CREATOR);

        // The CREATOR must build the concrete class, and newArray must return a typed array rather
        // than Object[].
        assertEquals(ConvenienceFeeDetails.class, back.getClass());
        ConvenienceFeeDetails fee = (ConvenienceFeeDetails) back;
        assertEquals("CC", fee.mode);
        assertEquals("VISA", fee.cardType);
        assertEquals(12.5, fee.amount, 0.0);
        assertEquals(1.8, fee.percentage, 0.0);
        assertEquals("INR", fee.currency);
        assertEquals(ConvenienceFeeDetails[].class, ConvenienceFeeDetails.CREATOR.newArray(1).getClass());
    }
}
