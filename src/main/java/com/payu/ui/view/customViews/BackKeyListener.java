/*
 * Handles the back key on the checkout dialog. It either cancels the payment at once or asks the
 * view model to show a cancel confirmation, depending on the SDK config. It reads the host's
 * viewModel and backStack and the SdkUiInitializer singleton. Its cancel steps match those of
 * CheckoutClickListener's default kind.
 */
package com.payu.ui.view.customViews;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.R;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.CPCallbackType;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.Stack;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final CheckoutDialogHost host;

    public BackKeyListener(CheckoutDialogHost host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK and 0 is ACTION_DOWN, so only the down event of a back press
        // acts; the up event and all other keys fall through.
        if (keyCode != 4 || event.getAction() != 0) {
            return false;
        }
        CheckoutDialogHost host = this.host;
        CheckoutViewModel viewModel = host.viewModel;
        // With no view model, the key press neither cancels nor prompts.
        if (viewModel != null) {
            Stack backStack = host.backStack;
            SdkUiInitializer initializer = SdkUiInitializer.INSTANCE;
            BaseApiLayer apiLayer = initializer.getApiLayer();
            // A missing api layer or config falls through to the confirmation prompt instead of
            // cancelling.
            if (apiLayer != null) {
                BaseConfig config = apiLayer.getConfig();
                // Without exit confirmation the payment is cancelled right away
                if (config != null && !config.getShowExitConfirmationOnCheckoutScreen()) {
                    // Stack.pop throws EmptyStackException on an empty stack, hence the emptiness
                    // check.
                    if (backStack != null && !backStack.isEmpty()) {
                        backStack.pop();
                    }
                    BaseApiLayer currentApiLayer = initializer.getApiLayer();
                    if (currentApiLayer != null) {
                        currentApiLayer.reset();
                    }
                    MutableLiveData paymentCancelled = viewModel.paymentCancelled;
                    Boolean value = Boolean.TRUE;
                    // setValue notifies active observers right away, so they see cancelled, then
                    // exit, then dismiss, in this order.
                    paymentCancelled.setValue(value);
                    viewModel.exitCheckout.setValue(value);
                    viewModel.dismissDialog.setValue(value);
                    AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(viewModel.applicationContext, CPCallbackType.Cancel);
                    PayUCheckoutProListener checkoutProListener = initializer.getCheckoutProListener();
                    if (checkoutProListener != null) {
                        checkoutProListener.onPaymentCancel(false);
                    }
                    // Both paths return false, so the event is never consumed and the dialog's own
                    // key handling still runs.
                    return false;
                }
            }
            // Posts the confirmation text's string resource id paired with null; nothing is
            // cancelled on this path.
            viewModel.confirmationMessage.setValue(new kotlin.Pair(R.string.payu_cancel_payment_confirmation, null));
        }
        return false;
    }
}
