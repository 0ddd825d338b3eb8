// Stand-in for a PayU params helper model of four strings.
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class a implements Parcelable {
    public String a;
    public String b;
    public String c;
    public String d;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(13) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
    }

    public static final Creator<a> CREATOR = new ParcelableFactory(13);
}
