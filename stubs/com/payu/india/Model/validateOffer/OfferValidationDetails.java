// Stand-in for a PayU offer validation details model.
package com.payu.india.Model.validateOffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class OfferValidationDetails implements Parcelable {
    public java.util.ArrayList<com.payu.india.Model.Offer> a;
    public boolean b;
    public com.payu.paymentparamhelper.MerchantInfo c;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(11) reads.
    // The billing info slot that follows c is not held here and goes out as null.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(a);
        dest.writeByte((byte) (b ? 1 : 0));
        dest.writeParcelable(c, flags);
        dest.writeParcelable(null, flags);
    }

    public static final Creator<OfferValidationDetails> CREATOR = new ParcelableFactory(11);
}
