// Stand-in for the PayU socket verification's network task data parcel; it carries no fields here.
package com.payu.socketverification.bean;

import android.os.Parcel;

public class PayUNetworkAsyncTaskData {
    public PayUNetworkAsyncTaskData(Parcel parcel) {
    }
}
