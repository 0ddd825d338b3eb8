// Stand-in for the PayU params helper's payment parameters posted to the gateway.
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class PaymentParams implements Parcelable {
    public String hash;
    public String phone;
    public String bankCode;
    public String pgAppVersion;
    public String splitPaymentDetails;
    public String cardToken;
    public String cardName;
    public String cardNumber;
    public String cardBin;
    public String expiryMonth;
    public String expiryYear;
    public String cvv;
    public String lookupId;
    public String networkToken;
    public String vpa;
    public int saveSodexoCard;
    public String sodexoSourceId;
    public String walletUrn;
    public String loadAmount;
    public String userToken;
    public String offerKey;
    public String skuCartDetails;
    public String deviceDetails;
    public com.payu.paymentparamhelper.siparams.b siParams;

    public PaymentParams() {
    }

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    // Reads in the order writeToParcel writes.
    public PaymentParams(Parcel in) {
        hash = in.readString();
        phone = in.readString();
        bankCode = in.readString();
        pgAppVersion = in.readString();
        splitPaymentDetails = in.readString();
        cardToken = in.readString();
        cardName = in.readString();
        cardNumber = in.readString();
        cardBin = in.readString();
        expiryMonth = in.readString();
        expiryYear = in.readString();
        cvv = in.readString();
        lookupId = in.readString();
        networkToken = in.readString();
        vpa = in.readString();
        saveSodexoCard = in.readInt();
        sodexoSourceId = in.readString();
        walletUrn = in.readString();
        loadAmount = in.readString();
        userToken = in.readString();
        offerKey = in.readString();
        skuCartDetails = in.readString();
        siParams = in.readParcelable(com.payu.paymentparamhelper.siparams.b.class.getClassLoader());
        deviceDetails = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash);
        dest.writeString(phone);
        dest.writeString(bankCode);
        dest.writeString(pgAppVersion);
        dest.writeString(splitPaymentDetails);
        dest.writeString(cardToken);
        dest.writeString(cardName);
        dest.writeString(cardNumber);
        dest.writeString(cardBin);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(cvv);
        dest.writeString(lookupId);
        dest.writeString(networkToken);
        dest.writeString(vpa);
        dest.writeInt(saveSodexoCard);
        dest.writeString(sodexoSourceId);
        dest.writeString(walletUrn);
        dest.writeString(loadAmount);
        dest.writeString(userToken);
        dest.writeString(offerKey);
        dest.writeString(skuCartDetails);
        dest.writeParcelable(siParams, flags);
        dest.writeString(deviceDetails);
    }

    public static final Creator<PaymentParams> CREATOR = new ParcelableFactory(14);
}
