// Stand-in for a PayU model of twelve strings (user details).
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetails implements Parcelable {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String m;

    // The argument is not read.
    public UserDetails(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(0) reads.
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
        dest.writeString(i);
        dest.writeString(j);
        dest.writeString(k);
        dest.writeString(m);
    }

    public static final Creator<UserDetails> CREATOR = new ParcelableFactory(0);
}
