// Stand-in for the PayU standing-instruction details (amount, dates, cycle, limit, rule).
package com.payu.paymentparamhelper.siparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class c implements Parcelable {
    public int b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public com.payu.paymentparamhelper.siparams.enums.b a;
    public com.payu.paymentparamhelper.siparams.enums.c i;
    public com.payu.paymentparamhelper.siparams.enums.d j;
    public String k;
    public boolean h;

    // The argument is not read.
    public c(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(22) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(a == null ? null : a.name());
        dest.writeString(i == null ? null : i.name());
        dest.writeString(j == null ? null : j.name());
        dest.writeString(k);
        dest.writeInt(h ? 1 : 0);
    }

    public static final Creator<c> CREATOR = new ParcelableFactory(22);
}
