// Stand-in for a PayU ads information model of three strings.
package com.payu.india.Model.adsinformation;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class AdsInformation implements Parcelable {
    public String a;
    public String b;
    public String c;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(6) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
    }

    public static final Creator<AdsInformation> CREATOR = new ParcelableFactory(6);
}
