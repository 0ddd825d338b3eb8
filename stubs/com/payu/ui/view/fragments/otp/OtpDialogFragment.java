// Stand-in for PayU UI's OTP dialog of the OLW flow, holding its view model.
package com.payu.ui.view.fragments.otp;

import androidx.fragment.app.DialogFragment;

import com.payu.ui.viewmodel.OlwViewModel;

public class OtpDialogFragment extends DialogFragment {
    public OlwViewModel olwViewModel;
}
