/*
 * Tests the checkout back-key and click listeners and ViewObserver against a CheckoutDialogHost
 * that holds a CheckoutViewModel and a back stack. SdkUiInitializer's static apiLayer and
 * checkoutProListener are replaced with stubs that record "reset" and "cancel <flag>" into events.
 * tearDown nulls them so no global state leaks into other tests. A cancel resets the API layer,
 * reports onPaymentCancel(false), empties the back stack and sets paymentCancelled, exitCheckout
 * and dismissDialog. When exit confirmation is on, the listener instead posts a confirmation
 * message and does nothing else.
 */
package com.payu.ui.view.customViews;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.checkoutpro.handlers.PaymentCallbackHandler;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringIdContext;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.viewmodel.CheckoutViewModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

// BackKeyListener, CheckoutClickListener and ViewObserver.
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final StringIdContext context = new StringIdContext();
    private final List<String> events = new ArrayList<>();
    private final CheckoutDialogHost host = new CheckoutDialogHost();

    @Before
    public void setUp() {
        events.clear();
        host.viewModel = new CheckoutViewModel(context);
        // The stack gets one entry so that a cancel emptying it can be observed.
        host.backStack = new Stack<>();
        host.backStack.push("screen");
        SdkUiInitializer.apiLayer = new BaseApiLayer() {
            @Override public void reset() { events.add("reset"); }
        };
        SdkUiInitializer.apiLayer.config = new BaseConfig();
        SdkUiInitializer.checkoutProListener = new PayUCheckoutProListener() {
            public void onPaymentSuccess(Object response) {}
            public void onPaymentFailure(Object response) {}
            public void onPaymentCancel(boolean isTxnInitiated) { events.add("cancel " + isTxnInitiated); }
        };
    }

    @After
    public void tearDown() {
        SdkUiInitializer.apiLayer = null;
        SdkUiInitializer.checkoutProListener = null;
    }

    private void assertCancelled() {
        assertEquals(List.of("reset", "cancel false"), events);
        assertTrue(host.backStack.isEmpty());
        CheckoutViewModel vm = host.viewModel;
        assertEquals(List.of(true, true, true), List.of(vm.paymentCancelled.getValue(), vm.exitCheckout.getValue(), vm.dismissDialog.getValue()));
        assertNull(vm.confirmationMessage.getValue());
    }

    private void assertAsked() {
        assertTrue(events.isEmpty());
        // The confirmation value is a Pair whose first element is the string id of the prompt.
        assertEquals(R.string.payu_cancel_payment_confirmation, ((kotlin.Pair<?, ?>) host.viewModel.confirmationMessage.getValue()).getFirst());
        assertNull(host.viewModel.paymentCancelled.getValue());
    }

    private static boolean back(BackKeyListener listener, int action, int keyCode) {
        // The view argument is null, since only the key code and the action matter to these
        // listeners.
        return listener.onKey(null, keyCode, new KeyEvent(action, keyCode));
    }

    @Test
    public void backCancelsAtOnceOrAsksWhenConfirmationIsOn() {
        BackKeyListener listener = new BackKeyListener(host);
        // Only ACTION_DOWN of KEYCODE_BACK acts. Key-up and other keys record nothing, and even
        // the handled back press returns false.
        assertFalse(back(listener, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(back(listener, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(events.isEmpty());
        assertFalse(back(listener, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertCancelled();

        // Calling setUp again resets events, the view model and the stubs, while the same listener
        // is kept for the second scenario.
        setUp();
        SdkUiInitializer.apiLayer.config.showExitConfirmationOnCheckoutScreen = true;
        back(listener, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertAsked();
    }

    @Test
    public void clickKindsDismissCancelOrAsk() {
        // Kind 0 only dismisses the dialog and cancels nothing.
        new CheckoutClickListener(host, 0).onClick(null);
        assertEquals(true, host.viewModel.dismissDialog.getValue());
        assertTrue(events.isEmpty());
        new CheckoutClickListener(host, 2).onClick(null);
        assertCancelled();

        // Kind 1 cancels even when confirmation is on; other kinds ask when there is no config.
        setUp();
        SdkUiInitializer.apiLayer.config.showExitConfirmationOnCheckoutScreen = true;
        new CheckoutClickListener(host, 1).onClick(null);
        assertCancelled();
        setUp();
        SdkUiInitializer.apiLayer.config = null;
        // With config null there is no setting to read, and the listener asks for confirmation
        // rather than cancelling.
        new CheckoutClickListener(host, 2).onClick(null);
        assertAsked();
    }

    @Test
    public void viewObserverTogglesButtonOrShowsMessage() {
        BottomSheetBuilder builder = new BottomSheetBuilder(null, null);
        builder.actionButton = new Button(context);
        // Kind 0 sets the action button's enabled state to the boolean it receives.
        new ViewObserver(0, builder).onChanged(false);
        assertFalse(builder.actionButton.isEnabled());
        new ViewObserver(0, builder).onChanged(true);
        assertTrue(builder.actionButton.isEnabled());

        TextView text = new TextView(context);
        ConstraintLayout layout = new ConstraintLayout(context);
        layout.setVisibility(View.GONE);
        PaymentCallbackHandler handler = new PaymentCallbackHandler(text, layout, null);
        // Kind 1 shows a non-empty message and makes the layout visible. An empty message hides
        // the layout and leaves the previous text in place.
        new ViewObserver(1, handler).onChanged("Bank is down");
        assertEquals("Bank is down", text.getText().toString());
        assertEquals(View.VISIBLE, layout.getVisibility());
        new ViewObserver(1, handler).onChanged("");
        assertEquals("Bank is down", text.getText().toString());
        assertEquals(View.GONE, layout.getVisibility());
    }
}
