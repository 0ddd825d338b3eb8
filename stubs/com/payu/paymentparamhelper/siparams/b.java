// Stand-in for the PayU standing-instruction params posted with a payment.
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class b implements Parcelable {
    public String a;
    public String b;
    public boolean c;
    public com.payu.paymentparamhelper.siparams.c d;
    public com.payu.paymentparamhelper.siparams.a g;
    public String e;
    public String f;
    // Set from the card's bin info; not parcelled.
    public String cardType;
    public String cardCategory;

    // The argument is not read.
    public b(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(21) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeByte((byte) (c ? 1 : 0));
        dest.writeParcelable(d, flags);
        dest.writeParcelable(g, flags);
        dest.writeString(e);
        dest.writeString(f);
    }

    public static final Creator<b> CREATOR = new ParcelableFactory(21);
}
