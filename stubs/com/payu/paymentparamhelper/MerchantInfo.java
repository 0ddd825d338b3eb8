// Stand-in for the PayU params helper's merchant info model.
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class MerchantInfo implements Parcelable {
    public String a;
    public String b;
    public int c;
    public boolean d;
    public String e;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(17) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeInt(c);
        dest.writeByte((byte) (d ? 1 : 0));
        dest.writeString(e);
    }

    public static final Creator<MerchantInfo> CREATOR = new ParcelableFactory(17);
}
