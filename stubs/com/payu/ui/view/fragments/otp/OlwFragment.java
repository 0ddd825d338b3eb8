// Stand-in for PayU UI's OLW (wallet) OTP screen, holding its icon view. DispatchAdapter reads it
// as iconView while CallbackHandler and ListenerAdapter read imageView; both are kept.
package com.payu.ui.view.fragments.otp;

import android.widget.ImageView;

public class OlwFragment {
    public ImageView iconView;
    public ImageView imageView;
}
