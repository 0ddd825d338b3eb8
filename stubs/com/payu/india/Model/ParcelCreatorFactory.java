// Stand-in for a PayU parcelable creator shared by several models; kind 13 builds BooleanFlags.
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.Olw.BooleanFlags;

public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 13) {
            BooleanFlags flags = new BooleanFlags();
            flags.enabled = parcel.readByte() != 0;
            flags.secure = parcel.readByte() != 0;
            return flags;
        }
        throw new IllegalArgumentException("Unknown parcel kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 13) {
            return new BooleanFlags[size];
        }
        throw new IllegalArgumentException("Unknown parcel kind " + kind);
    }
}
