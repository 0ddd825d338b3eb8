/*
 * Reacts to LiveData changes in one of two ways chosen by kind. Kind 0 treats the value as a
 * Boolean and enables or disables the bottom sheet builder's action button. Any other kind treats
 * the value as a message string and shows or hides a layout held in a PaymentCallbackHandler.
 * onChanged casts target without checking, so the target passed at construction must match the
 * kind.
 */
package com.payu.ui.view.customViews;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.payu.checkoutpro.handlers.PaymentCallbackHandler;
import com.payu.ui.model.utils.ViewUtils;

public final class ViewObserver implements Observer {
    public final int kind;
    public final Object target;

    public ViewObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Button button = null;
        switch (this.kind) {
            case 0:
                BottomSheetBuilder bottomSheetBuilder = (BottomSheetBuilder) this.target;
                // The value is unboxed, so a null value throws NullPointerException; kind 0
                // observers need a non-null Boolean.
                if (((Boolean) value).booleanValue()) {
                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                    Button actionButton = bottomSheetBuilder.actionButton;
                    if (actionButton != null) {
                        button = actionButton;
                    }
                    viewUtils.enableView(button);
                    return;
                }
                ViewUtils viewUtils2 = ViewUtils.INSTANCE;
                Button actionButton2 = bottomSheetBuilder.actionButton;
                if (actionButton2 != null) {
                    button = actionButton2;
                }
                viewUtils2.disableView(button);
                return;
            default:
                // In this kind, the handler's context and data fields must hold a ConstraintLayout
                // and a TextView, used as the message container and its text.
                PaymentCallbackHandler paymentCallbackHandler = (PaymentCallbackHandler) this.target;
                String message = (String) value;
                // A non-empty message makes the container visible (0 is View.VISIBLE) and sets the
                // text; for example, "Bank down" shows that text.
                if (message != null && message.length() != 0) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) paymentCallbackHandler.context;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(0);
                    }
                    TextView textView = (TextView) paymentCallbackHandler.data;
                    if (textView != null) {
                        textView.setText(message);
                        return;
                    }
                    return;
                }
                // A null or empty message hides the container (8 is View.GONE) and leaves the old
                // text in place.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) paymentCallbackHandler.context;
                if (constraintLayout2 != null) {
                    constraintLayout2.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
