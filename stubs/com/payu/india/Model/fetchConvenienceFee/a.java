// Stand-in for the PayU convenience fee details (mode, card type, amount, percentage, currency).
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class a implements Parcelable {
    public String a;
    public String b;
    public double c;
    public double d;
    public String e;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(8) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeDouble(c);
        dest.writeDouble(d);
        dest.writeString(e);
    }

    public static final Creator<a> CREATOR = new ParcelableFactory(8);
}
