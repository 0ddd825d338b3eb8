// Stand-in for a PayU offer model read by ParcelableFactory(5).
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Offer implements Parcelable {
    public String B;
    public String C;
    public String D;
    public double E;
    public String F;
    public boolean G;
    public boolean H;
    public String I;
    public String J;
    public boolean K;
    public boolean L;
    public com.payu.india.Model.n M;

    // Nothing is read here; ParcelableFactory(5) reads every field after this.
    public Offer(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the order ParcelableFactory(5) reads.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(B);
        dest.writeString(C);
        dest.writeString(D);
        dest.writeDouble(E);
        dest.writeString(F);
        dest.writeByte((byte) (G ? 1 : 0));
        dest.writeByte((byte) (H ? 1 : 0));
        dest.writeString(I);
        dest.writeString(J);
        dest.writeByte((byte) (K ? 1 : 0));
        dest.writeByte((byte) (L ? 1 : 0));
        dest.writeParcelable(M, flags);
    }

    public static final Creator<Offer> CREATOR = new ParcelableFactory(5);
}
