// Stand-in for a PayU model of four strings (bank info).
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankInfo implements Parcelable {
    public String a;
    public String b;
    public String c;
    public String d;

    // The argument is not read.
    public BankInfo(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(4) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
    }

    public static final Creator<BankInfo> CREATOR = new ParcelableFactory(4);
}
