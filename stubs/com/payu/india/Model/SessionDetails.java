// Stand-in for a PayU model of eight strings and two parts (session details).
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionDetails implements Parcelable {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public com.payu.india.Model.z i;
    public com.payu.india.Model.g0 j;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(1) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeString(e);
        dest.writeString(f);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeParcelable(i, flags);
        dest.writeParcelable(j, flags);
    }

    public static final Creator<SessionDetails> CREATOR = new ParcelableFactory(1);
}
