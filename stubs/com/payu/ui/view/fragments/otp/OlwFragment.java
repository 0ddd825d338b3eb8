// Stand-in for PayU UI's OLW (wallet) OTP screen, holding its icon view.
package com.payu.ui.view.fragments.otp;

import android.widget.ImageView;

public class OlwFragment {
    public ImageView iconView;
}
