// Stand-in for a PayU convenience fee option (three strings and its fee details).
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class ConvenienceFeeOption implements Parcelable {
    public String a;
    public String b;
    public String c;
    public java.util.ArrayList<ConvenienceFeeDetails> d;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(9) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeTypedList(d);
    }

    public static final Creator<ConvenienceFeeOption> CREATOR = new ParcelableFactory(9);
}
