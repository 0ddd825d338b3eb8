// Stand-in for a PayU parcelable list entry (EMI details' tenures) whose fields are not known here.
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class q0 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<q0> CREATOR = new Creator<q0>() {
        @Override
        public q0 createFromParcel(Parcel in) {
            return new q0();
        }

        @Override
        public q0[] newArray(int size) {
            return new q0[size];
        }
    };
}
