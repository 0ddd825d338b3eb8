// Stand-in for the PayU base SDK's payment mode (one row of checkout: cards, NB, UPI...).
package com.payu.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentMode implements Parcelable {
    public String name;
    public String l1OptionSubText;
    public PaymentType type;
    public ArrayList<PaymentOption> optionDetail;
    public boolean isOfferValid;
    public boolean isGlobalVaultPaymentMode;
    public boolean isUnlockOptionsTile;

    @Override
    public int describeContents() {
        return 0;
    }

    // Only the plain fields travel; optionDetail is not parcelled.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(l1OptionSubText);
        dest.writeString(type == null ? null : type.name());
        dest.writeByte((byte) (isOfferValid ? 1 : 0));
        dest.writeByte((byte) (isGlobalVaultPaymentMode ? 1 : 0));
        dest.writeByte((byte) (isUnlockOptionsTile ? 1 : 0));
    }

    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            PaymentMode mode = new PaymentMode();
            mode.name = in.readString();
            mode.l1OptionSubText = in.readString();
            String type = in.readString();
            mode.type = type == null ? null : PaymentType.valueOf(type);
            mode.isOfferValid = in.readByte() != 0;
            mode.isGlobalVaultPaymentMode = in.readByte() != 0;
            mode.isUnlockOptionsTile = in.readByte() != 0;
            return mode;
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };
}
