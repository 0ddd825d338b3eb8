/*
 * Holds an item list plus merchant and billing details and writes them to a Parcel as merchant
 * info, then the typed item list, then billing info, an order any reader must follow.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AuthorizationData implements Parcelable {
    public ArrayList items;
    public com.payu.paymentparamhelper.MerchantInfo merchantInfo;
    public com.payu.paymentparamhelper.BillingInfo billingInfo;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.merchantInfo, flags);
        // Each element must be Parcelable, and a null list is written as a count of -1.
        parcel.writeTypedList(this.items);
        parcel.writeParcelable(this.billingInfo, flags);
    }

    public static final Creator<com.payu.india.Model.AuthorizationData> CREATOR = new s(27);
}
