// Stand-in for the PayU params helper's result of a call (code and result text).
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ParcelableFactory;

public class PostData implements Parcelable {
    public int code;
    public String result;

    public PostData() {
    }

    public PostData(Parcel in) {
        code = in.readInt();
        result = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(result);
    }

    public static final Creator<PostData> CREATOR = new ParcelableFactory(15);
}
