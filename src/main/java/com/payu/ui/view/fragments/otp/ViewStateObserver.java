/*
 * Pushes observed values from the OTP screen onto that screen's views, with one observer class
 * covering five jobs picked by an integer kind fixed at construction. Each onChanged call casts
 * the incoming value to the type its kind expects, then sets text, visibility or enabled state on
 * views read from the OtpFragment. Every view is null-checked before use, so an update that
 * arrives while a view is unset is skipped rather than failing. Kinds 0 to 3 are handled
 * explicitly, and every other int falls through to the default branch.
 */
package com.payu.ui.view.fragments.otp;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.ui.UiStrings;
import com.payu.ui.model.utils.ViewUtils;

import kotlin.text.StringsKt;

public final class ViewStateObserver implements Observer {

    /**
     * 0 is the resend countdown, 1 is resend enabled state, 2 is loading, 3 is the general error,
     * and any other value is the OTP error.
     */
    public final int kind;
    /**
     * Only the fragment's view fields and string lookups are read; the observer keeps no state of
     * its own.
     */
    public final OtpFragment fragment;

    public ViewStateObserver(OtpFragment otpFragment, int i) {
        this.kind = i;
        this.fragment = otpFragment;
    }

    // kind selects which observed value of the fragment this instance handles
    @Override
    public final void onChanged(Object obj) {
        int i = kind;
        OtpFragment otpFragment = this.fragment;
        switch (i) {
            case 0:
                // The Integer is passed as the format argument of the countdown string, so a value
                // of 30 fills the string's placeholder with 30.
                Integer timerValue = (Integer) obj;
                TextView textView2 = otpFragment.resendOtpTextView;
                if (textView2 != null) {
                    textView2.setText(otpFragment.getString(UiStrings.resend_otp_in_sec, timerValue));
                }
                break;
            case 1:
                Boolean resendDisabled = (Boolean) obj;
                // When the value is false, the resend view is re-enabled and its countdown text is
                // replaced by the plain resend label; when it is true, the view is disabled and
                // keeps its last text.
                if (!resendDisabled.booleanValue()) {
                    ViewUtils.INSTANCE.enableView(otpFragment.resendOtpTextView);
                    TextView textView3 = otpFragment.resendOtpTextView;
                    if (textView3 != null) {
                        textView3.setText(otpFragment.getString(UiStrings.payu_resend_otp));
                    }
                } else {
                    ViewUtils.INSTANCE.disableView(otpFragment.resendOtpTextView);
                }
                break;
            case 2:
                Boolean it = (Boolean) obj;
                // Loading hides all three content views (8 is View.GONE) and shows the loading
                // view (0 is View.VISIBLE); clearing it reverses those visibilities but does not
                // touch the loading dialog again.
                if (it.booleanValue()) {
                    View view2 = otpFragment.loadingView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    ViewUtils.INSTANCE.setPayUDialogSettings$one_payu_ui_sdk_android_release(otpFragment.loadingDialog, otpFragment.requireActivity());
                    View view3 = otpFragment.firstContentView;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    View view4 = otpFragment.secondContentView;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                    View view5 = otpFragment.thirdContentView;
                    if (view5 != null) {
                        view5.setVisibility(8);
                        break;
                    }
                } else {
                    View view6 = otpFragment.loadingView;
                    if (view6 != null) {
                        view6.setVisibility(8);
                    }
                    View view7 = otpFragment.firstContentView;
                    if (view7 != null) {
                        view7.setVisibility(0);
                    }
                    View view8 = otpFragment.secondContentView;
                    if (view8 != null) {
                        view8.setVisibility(0);
                    }
                    View view9 = otpFragment.thirdContentView;
                    if (view9 != null) {
                        view9.setVisibility(0);
                        break;
                    }
                }
                break;
            case 3:
                String errorMessage = (String) obj;
                // A null string, or one isBlank accepts, hides the error view instead of showing it.
                if (errorMessage != null && !StringsKt.isBlank(errorMessage)) {
                    View view10 = otpFragment.errorTextView;
                    if (view10 != null) {
                        view10.setVisibility(0);
                    }
                    TextView textView4 = otpFragment.errorTextView;
                    if (textView4 != null) {
                        textView4.setText(errorMessage);
                        break;
                    }
                } else {
                    View view11 = otpFragment.errorTextView;
                    if (view11 != null) {
                        view11.setVisibility(8);
                        break;
                    }
                }
                break;
            default:
                String otpError = (String) obj;
                // Same rule as the general error, applied to the OTP-specific error view, so the
                // two errors are shown and hidden independently.
                if (otpError != null && !StringsKt.isBlank(otpError)) {
                    View view12 = otpFragment.otpErrorTextView;
                    if (view12 != null) {
                        view12.setVisibility(0);
                    }
                    TextView textView5 = otpFragment.otpErrorTextView;
                    if (textView5 != null) {
                        textView5.setText(otpError);
                        break;
                    }
                } else {
                    View view13 = otpFragment.otpErrorTextView;
                    if (view13 != null) {
                        view13.setVisibility(8);
                        break;
                    }
                }
                break;
        }
    }
}
