// Stand-in for a PayU 3DS2 params model of four strings.
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class b implements Parcelable {
    public String a;
    public String b;
    public String c;
    public String d;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(24) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
    }

    public static final Creator<b> CREATOR = new ParcelableFactory(24);
}
