/*
 * Holds two boolean flags as a Parcelable, writing each flag as one byte (1 for true, 0 for
 * false); the shared creator factory rebuilds instances from a parcel.
 */
package com.payu.india.Model.Olw;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelCreatorFactory;

public final class BooleanFlags implements Parcelable {
    public static final Creator<BooleanFlags> CREATOR = new ParcelCreatorFactory(13);
    public boolean enabled;
    public boolean secure;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Bytes are written enabled first, then secure, and whatever reads this parcel must read
        // them back in that order.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.secure ? (byte) 1 : (byte) 0);
    }
}
