// Stand-in for a PayU model of five strings, a flag and a list (EMI details).
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmiDetails implements Parcelable {
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public boolean i;
    public java.util.ArrayList<q0> j;

    // The argument is not read.
    public EmiDetails(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(3) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeByte((byte) (i ? 1 : 0));
        dest.writeTypedList(j);
    }

    public static final Creator<EmiDetails> CREATOR = new ParcelableFactory(3);
}
