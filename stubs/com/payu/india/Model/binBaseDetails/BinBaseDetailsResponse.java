// Stand-in for the PayU bin-based details response (bin info, offer result, fee options).
package com.payu.india.Model.binBaseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

import java.util.HashMap;
import java.util.Map;

public class BinBaseDetailsResponse implements Parcelable {
    public com.payu.india.Model.f a;
    public com.payu.india.Model.validateOffer.OfferValidationResult b;
    public HashMap<String, com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption> c;

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(7) reads; a null map goes out as a count of 0.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeParcelable(b, flags);
        dest.writeInt(c == null ? 0 : c.size());
        if (c != null) {
            for (Map.Entry<String, com.payu.india.Model.fetchConvenienceFee.ConvenienceFeeOption> entry : c.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }

    public static final Creator<BinBaseDetailsResponse> CREATOR = new ParcelableFactory(7);
}
