// Stand-in for a PayU parcelable part whose fields are not known here.
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class g0 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
