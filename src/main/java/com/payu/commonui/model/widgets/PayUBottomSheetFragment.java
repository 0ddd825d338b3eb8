/*
 * Shows a caller-chosen layout in a bottom sheet and reports its lifecycle to a listener. The
 * listener is either set directly before attach or taken from the host context when that context
 * implements BottomSheetListener. The layout resource id comes from the "layoutId" argument read
 * in onCreate and is used in onCreateView. Once the view exists, onViewCreated hands it and this
 * fragment to the listener, and onCancel tells the listener that the sheet was closed.
 */
package com.payu.commonui.model.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.h;
import com.google.android.material.bottomsheet.i;
import com.payu.commonui.CommonUiConstants;

public final class PayUBottomSheetFragment extends i {
    public Integer layoutId;
    public BottomSheetListener listener;

    @Override
    public int getTheme() {
        return CommonUiConstants.PayU_BottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener assigned before attach wins; the context is consulted only when none was
        // given, and a context that does not implement the interface leaves the field null.
        if (this.listener == null) {
            if (!(context instanceof BottomSheetListener)) {
                context = null;
            }
            this.listener = (BottomSheetListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Callers must supply arguments: without them layoutId stays null, and onCreateView throws
        // a NullPointerException when it unboxes it; with arguments but no "layoutId" key,
        // Bundle.getInt yields 0.
        if (arguments == null) {
            return;
        }
        this.layoutId = Integer.valueOf(arguments.getInt("layoutId"));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        h dialog = new h(requireContext(), CommonUiConstants.PayU_BottomSheetDialogTheme);
        dialog.setCanceledOnTouchOutside(false);
        // Initialise the dialog's behavior before changing it.
        if (dialog.f == null) {
            dialog.g();
        }
        dialog.f.G(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Integer layoutResId = this.layoutId;
        // Passing the container with attachToRoot false lets the layout use the container's layout
        // params while the fragment framework does the attaching.
        return layoutInflater.inflate(layoutResId.intValue(), viewGroup, false);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        BottomSheetListener currentListener = this.listener;
        // With no listener, cancelling the sheet notifies nobody; onViewCreated skips its callback
        // the same way.
        if (currentListener == null) {
            return;
        }
        currentListener.handleBottomSheetClose();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BottomSheetListener currentListener = this.listener;
        if (currentListener == null) {
            return;
        }
        currentListener.getInflatedView(view, this);
    }
}
