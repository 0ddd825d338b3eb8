/*
 * Holds two offer lists and two flags and writes them to a Parcel as both typed lists followed by
 * one byte per flag.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OfferResponseData implements Parcelable {
    public ArrayList offers;
    public ArrayList validOffers;
    public Boolean isTrusted;
    public Boolean isEnabled;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.offers);
        parcel.writeTypedList(this.validOffers);
        // Both flags must be set before parceling, because a null isTrusted or isEnabled makes
        // booleanValue throw NullPointerException; each is stored as byte 1 or 0.
        parcel.writeByte((byte) (this.isTrusted.booleanValue() ? 1 : 0));
        parcel.writeByte((byte) (this.isEnabled.booleanValue() ? 1 : 0));
    }

    public static final Creator<OfferResponseData> CREATOR = new s(1);
}
