// Stand-in for the PayU socket verification's payment response parcel; it carries no fields here.
package com.payu.socketverification.socket;

import android.os.Parcel;

public class SocketPaymentResponse {
    public SocketPaymentResponse(Parcel parcel) {
    }
}
