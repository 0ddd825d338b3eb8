/*
 * Handles clicks on the checkout dialog, and kind picks the action. Kind 0 dismisses the dialog,
 * kind 1 cancels the payment at once, and any other kind cancels only when the SDK config turns
 * off exit confirmation, and otherwise asks for confirmation. Cancelling pops the host's back
 * stack, resets the api layer, raises the view model's cancelled, exit and dismiss flags, logs a
 * Cancel analytics event and calls the checkout-pro listener. The host's viewModel and backStack
 * are read at click time, not at construction.
 */
package com.payu.ui.view.customViews;

import android.view.View;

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

public final class CheckoutClickListener implements View.OnClickListener {
    public final int kind;
    public final CheckoutDialogHost host;

    public CheckoutClickListener(CheckoutDialogHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 only dismisses the dialog; payment state, back stack and api layer stay
                // untouched.
                CheckoutViewModel viewModel = this.host.viewModel;
                if (viewModel != null) {
                    viewModel.dismissDialog.setValue(Boolean.TRUE);
                }
                return;
            }
            case 1: {
                CheckoutDialogHost host = this.host;
                CheckoutViewModel viewModel = host.viewModel;
                // Kind 1 skips the config check, so it cancels even when exit confirmation is on.
                // A null viewModel makes the click do nothing.
                if (viewModel != null) {
                    Stack backStack = host.backStack;
                    // Stack.pop throws EmptyStackException on an empty stack, hence the check.
                    if (backStack != null && !backStack.isEmpty()) {
                        backStack.pop();
                    }
                    SdkUiInitializer initializer = SdkUiInitializer.INSTANCE;
                    BaseApiLayer apiLayer = initializer.getApiLayer();
                    // Without an api layer there is no reset, but the flags, the analytics event
                    // and the listener call below still run.
                    if (apiLayer != null) {
                        apiLayer.reset();
                    }
                    MutableLiveData paymentCancelled = viewModel.paymentCancelled;
                    Boolean value = Boolean.TRUE;
                    // setValue must run on the main thread, which is where onClick runs. Active
                    // observers are notified right away, in the order cancelled, exit, dismiss.
                    paymentCancelled.setValue(value);
                    viewModel.exitCheckout.setValue(value);
                    viewModel.dismissDialog.setValue(value);
                    AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(viewModel.applicationContext, CPCallbackType.Cancel);
                    PayUCheckoutProListener checkoutProListener = initializer.getCheckoutProListener();
                    if (checkoutProListener != null) {
                        checkoutProListener.onPaymentCancel(false);
                    }
                }
                return;
            }
            default: {
                CheckoutDialogHost host = this.host;
                CheckoutViewModel viewModel = host.viewModel;
                if (viewModel != null) {
                    Stack backStack = host.backStack;
                    SdkUiInitializer initializer = SdkUiInitializer.INSTANCE;
                    BaseApiLayer apiLayer = initializer.getApiLayer();
                    // A null api layer or a null config skips the cancel and shows the
                    // confirmation prompt instead.
                    if (apiLayer != null) {
                        BaseConfig config = apiLayer.getConfig();
                        // Without exit confirmation the payment is cancelled right away
                        if (config != null && !config.getShowExitConfirmationOnCheckoutScreen()) {
                            if (backStack != null && !backStack.isEmpty()) {
                                backStack.pop();
                            }
                            BaseApiLayer currentApiLayer = initializer.getApiLayer();
                            if (currentApiLayer != null) {
                                currentApiLayer.reset();
                            }
                            MutableLiveData paymentCancelled = viewModel.paymentCancelled;
                            Boolean value = Boolean.TRUE;
                            paymentCancelled.setValue(value);
                            viewModel.exitCheckout.setValue(value);
                            viewModel.dismissDialog.setValue(value);
                            AnalyticsUtils.INSTANCE.logCPCallbackEventKibana(viewModel.applicationContext, CPCallbackType.Cancel);
                            PayUCheckoutProListener checkoutProListener = initializer.getCheckoutProListener();
                            if (checkoutProListener != null) {
                                checkoutProListener.onPaymentCancel(false);
                            }
                            return;
                        }
                    }
                    // Posts the confirmation text's string resource id paired with null, for an
                    // observer to show; nothing is cancelled on this path.
                    viewModel.confirmationMessage.setValue(new kotlin.Pair(R.string.payu_cancel_payment_confirmation, null));
                }
                return;
            }
        }
    }
}
