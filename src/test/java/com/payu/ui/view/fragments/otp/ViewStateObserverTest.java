/*
 * Exercises ViewStateObserver, built from an OtpFragment and a kind number, by calling onChanged
 * and reading back the text, enabled state and visibility of views set on the fragment. Kind 0
 * writes the resend countdown, kind 1 toggles the resend control, kind 2 swaps the loading and
 * content views, and kind 3 shows or hides the error text. All steps share one fragment, so later
 * checks see the state that earlier calls left.
 */
package com.payu.ui.view.fragments.otp;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.payu.ui.R;
import com.payu.ui.StringIdContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewStateObserverTest {
    /**
     * Expected strings are text(id) plus the format arguments in brackets, so the assertions rely
     * on this context's formatting.
     */
    private final StringIdContext context = new StringIdContext();

    // Public and static, as a fragment added to a manager must be.
    public static class TestOtpFragment extends OtpFragment {
        Context context;
        @Override public Context getContext() { return context; }
    }

    @Test
    public void otpScreenStatesFollowTheirValues() {
        TestOtpFragment fragment = new TestOtpFragment();
        fragment.context = context;
        // The fragment is added to a set-up Robolectric activity before any view is assigned; the
        // loading dialog is built on this activity, and the kind-2 check expects this activity as
        // the dialog's owner.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "otp").commitNow();
        // Assigned after the fragment is added, so the observer works on these fresh views.
        fragment.resendOtpTextView = new TextView(context);
        fragment.loadingView = new View(context);
        fragment.loadingDialog = new Dialog(activity);
        fragment.firstContentView = new View(context);
        fragment.thirdContentView = new View(context);
        fragment.errorTextView = new TextView(context);

        // Kind 0 formats resend_otp_in_sec with the seconds, here 12.
        new ViewStateObserver(fragment, 0).onChanged(12);
        assertEquals(StringIdContext.text(R.string.resend_otp_in_sec) + "[12]", fragment.resendOtpTextView.getText().toString());
        // True disables the resend view and leaves the countdown text as it was.
        new ViewStateObserver(fragment, 1).onChanged(true);
        assertFalse(fragment.resendOtpTextView.isEnabled());
        assertEquals(StringIdContext.text(R.string.resend_otp_in_sec) + "[12]", fragment.resendOtpTextView.getText().toString());
        // False enables the view again and replaces its text with payu_resend_otp.
        new ViewStateObserver(fragment, 1).onChanged(false);
        assertTrue(fragment.resendOtpTextView.isEnabled());
        assertEquals(StringIdContext.text(R.string.payu_resend_otp), fragment.resendOtpTextView.getText().toString());

        // True shows loadingView and hides both content views.
        new ViewStateObserver(fragment, 2).onChanged(true);
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
        assertEquals(View.GONE, fragment.firstContentView.getVisibility());
        assertEquals(View.GONE, fragment.thirdContentView.getVisibility());
        assertSame(activity, fragment.loadingDialog.getOwnerActivity());
        // False hides loadingView and shows firstContentView again.
        new ViewStateObserver(fragment, 2).onChanged(false);
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertEquals(View.VISIBLE, fragment.firstContentView.getVisibility());

        new ViewStateObserver(fragment, 3).onChanged("Wrong OTP");
        assertEquals(View.VISIBLE, fragment.errorTextView.getVisibility());
        assertEquals("Wrong OTP", fragment.errorTextView.getText().toString());
        // A whitespace-only message hides the view, so the test is on blank text rather than empty
        // text.
        new ViewStateObserver(fragment, 3).onChanged("  ");
        assertEquals(View.GONE, fragment.errorTextView.getVisibility());

        // Any other kind applies the same rule to the OTP error view.
        fragment.otpErrorTextView = new TextView(context);
        // Starts hidden, so the VISIBLE check proves the observer changed it.
        fragment.otpErrorTextView.setVisibility(View.GONE);
        new ViewStateObserver(fragment, 9).onChanged("Expired");
        assertEquals(View.VISIBLE, fragment.otpErrorTextView.getVisibility());
        assertEquals("Expired", fragment.otpErrorTextView.getText().toString());
        // Null hides the view as well.
        new ViewStateObserver(fragment, 9).onChanged(null);
        assertEquals(View.GONE, fragment.otpErrorTextView.getVisibility());
    }
}
