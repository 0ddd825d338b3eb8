// Stand-in for the PayU offer validation result.
package com.payu.india.Model.validateOffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class OfferValidationResult implements Parcelable {
    public int a;
    public java.util.ArrayList<com.payu.india.Model.Offer> e;
    public double b;
    public double c;
    public double d;
    public java.util.ArrayList<OfferValidationDetails> f;
    public String g;
    public boolean h;
    public boolean i;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(12) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeTypedList(e);
        dest.writeDouble(b);
        dest.writeDouble(c);
        dest.writeDouble(d);
        dest.writeTypedList(f);
        dest.writeString(g);
        dest.writeByte((byte) (h ? 1 : 0));
        dest.writeByte((byte) (i ? 1 : 0));
    }

    public static final Creator<OfferValidationResult> CREATOR = new ParcelableFactory(12);
}
