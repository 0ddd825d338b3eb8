// Stand-in for a PayU 3DS2 params model (a name and a list).
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class a implements Parcelable {
    public String a;
    public java.util.ArrayList<String> b;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(23) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeStringList(b);
    }

    public static final Creator<a> CREATOR = new ParcelableFactory(23);
}
