// Stand-in for a PayU parcelable creator shared by several models.
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

// kind selects the class: 1 OfferResponseData, 3 CustomerInfo, 27 AuthorizationData; each is read
// in its writeToParcel order.
public final class s implements Parcelable.Creator {
    public final int kind;

    public s(int kind) {
        this.kind = kind;
    }

    // List entries are read as Offer, the offer model ParcelableFactory(5) builds.
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 1: {
                OfferResponseData data = new OfferResponseData();
                data.offers = parcel.createTypedArrayList(Offer.CREATOR);
                data.validOffers = parcel.createTypedArrayList(Offer.CREATOR);
                data.isTrusted = parcel.readByte() != 0;
                data.isEnabled = parcel.readByte() != 0;
                return data;
            }
            case 3: {
                CustomerInfo info = new CustomerInfo();
                info.firstName = parcel.readString();
                info.lastName = parcel.readString();
                info.phone = parcel.readString();
                info.email = parcel.readString();
                info.address = parcel.readString();
                return info;
            }
            case 27: {
                AuthorizationData data = new AuthorizationData();
                data.merchantInfo = parcel.readParcelable(com.payu.paymentparamhelper.MerchantInfo.class.getClassLoader());
                data.items = parcel.createTypedArrayList(Offer.CREATOR);
                data.billingInfo = parcel.readParcelable(com.payu.paymentparamhelper.BillingInfo.class.getClassLoader());
                return data;
            }
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new OfferResponseData[size];
            case 3:
                return new CustomerInfo[size];
            case 27:
                return new AuthorizationData[size];
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }
}
