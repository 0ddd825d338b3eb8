// Stand-in for the PayU params helper's billing info model (three amounts).
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class BillingInfo implements Parcelable {
    public double a;
    public double b;
    public double c;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(18) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(a);
        dest.writeDouble(b);
        dest.writeDouble(c);
    }

    public static final Creator<BillingInfo> CREATOR = new ParcelableFactory(18);
}
