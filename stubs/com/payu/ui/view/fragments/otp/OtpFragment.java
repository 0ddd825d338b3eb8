// Stand-in for PayU UI's OTP screen: the views its state observer updates.
package com.payu.ui.view.fragments.otp;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class OtpFragment extends Fragment {
    public TextView resendOtpTextView;
    public View loadingView;
    public Dialog loadingDialog;
    public View firstContentView;
    public View secondContentView;
    public View thirdContentView;
    public TextView errorTextView;
    public TextView otpErrorTextView;
}
