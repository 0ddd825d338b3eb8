/*
 * Shows a PayUBottomSheetFragment from a real activity under Robolectric and checks how it reports
 * to a BottomSheetListener. The sheet inflates the layout named by its "layoutId" argument. The
 * host activity records callback arguments in order, so positions 0, 1 and 2 hold the inflated
 * view, the sheet and the close event.
 */
package com.payu.commonui.model.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixtator.meatsbhavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// PayUBottomSheetFragment shown from an activity, with its listener callbacks.
@RunWith(RobolectricTestRunner.class)
public class PayUBottomSheetFragmentTest {

    /**
     * Serves as the host activity and, in the second test, as a detached listener object.
     */
    public static class HostActivity extends FragmentActivity implements BottomSheetListener {
        final List<Object> events = new ArrayList<>();

        @Override
        public void getInflatedView(View view, PayUBottomSheetFragment bottomSheet) {
            events.add(view);
            events.add(bottomSheet);
        }

        @Override
        public void handleBottomSheetClose() {
            events.add("closed");
        }
    }

    private static PayUBottomSheetFragment show(FragmentActivity activity, PayUBottomSheetFragment sheet) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", R.layout.chat_item_left);
        sheet.setArguments(arguments);
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        // DialogFragment.show commits asynchronously. Idling the main looper runs the pending
        // transaction, so the dialog exists before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void hostListenerGetsTheInflatedLayoutAndTheClose() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        PayUBottomSheetFragment sheet = show(host, new PayUBottomSheetFragment());

        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        // A touch outside the dialog must not dismiss it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        View view = (View) host.events.get(0);
        assertTrue(view.findViewById(R.id.show_message) != null);
        assertSame(sheet, host.events.get(1));

        // Cancelling the dialog is reported through handleBottomSheetClose.
        sheet.onCancel(dialog);
        assertEquals("closed", host.events.get(2));
    }

    @Test
    public void aListenerSetOnTheSheetIsKept() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Constructed without any activity lifecycle and used only as a plain listener object.
        HostActivity own = new HostActivity();
        PayUBottomSheetFragment sheet = new PayUBottomSheetFragment();
        // A listener set before show is kept and is not replaced by the host activity.
        sheet.listener = own;
        show(host, sheet);

        assertTrue(host.events.isEmpty());
        assertSame(sheet, own.events.get(1));
    }
}
