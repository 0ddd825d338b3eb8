// Stand-in for a PayU standing-instruction model (four strings and a type).
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class a implements Parcelable {
    public String a;
    public String b;
    public String c;
    public com.payu.paymentparamhelper.siparams.enums.a e;
    public String d;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(20) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(e == null ? null : e.name());
        dest.writeString(d);
    }

    public static final Creator<a> CREATOR = new ParcelableFactory(20);
}
