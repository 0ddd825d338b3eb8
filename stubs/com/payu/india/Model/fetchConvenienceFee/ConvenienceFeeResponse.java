// Stand-in for the PayU convenience fee response.
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class ConvenienceFeeResponse implements Parcelable {
    public com.payu.india.Model.validateOffer.OfferValidationResult a;
    public java.util.HashMap b;
    public String c;
    public String d;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(10) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeSerializable(b);
        dest.writeString(c);
        dest.writeString(d);
    }

    public static final Creator<ConvenienceFeeResponse> CREATOR = new ParcelableFactory(10);
}
