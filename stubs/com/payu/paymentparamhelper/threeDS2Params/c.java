// Stand-in for the PayU 3DS2 params (five strings and two parts).
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class c implements Parcelable {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public com.payu.paymentparamhelper.threeDS2Params.b f;
    public com.payu.paymentparamhelper.threeDS2Params.a g;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(25) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeParcelable(f, flags);
        dest.writeParcelable(g, flags);
    }

    public static final Creator<c> CREATOR = new ParcelableFactory(25);
}
