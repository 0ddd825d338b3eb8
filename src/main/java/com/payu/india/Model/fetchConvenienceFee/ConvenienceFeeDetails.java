/*
 * Holds one convenience-fee entry as a Parcelable: mode, card type, flat amount, percentage and
 * currency, rebuilt from a parcel through a shared creator factory.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public final class ConvenienceFeeDetails implements Parcelable {

    public String mode;
    public String cardType;
    public double amount;
    public double percentage;
    public String currency;


    public static final Creator<ConvenienceFeeDetails> CREATOR = new ParcelableFactory(8);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in this fixed order (two strings, two doubles, one string), and the
        // reading side must follow the same sequence.
        parcel.writeString(this.mode);
        parcel.writeString(this.cardType);
        parcel.writeDouble(this.amount);
        parcel.writeDouble(this.percentage);
        parcel.writeString(this.currency);
    }
}
