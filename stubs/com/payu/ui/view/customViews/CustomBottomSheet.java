// Stand-in for PayU UI's bottom sheet built by BottomSheetBuilder: a dialog fragment shown in the
// builder's fragment manager.
package com.payu.ui.view.customViews;

import androidx.fragment.app.DialogFragment;

public class CustomBottomSheet extends DialogFragment {
    public BottomSheetBuilder builder;

    public CustomBottomSheet(BottomSheetBuilder builder, boolean cancelable) {
        this.builder = builder;
        setCancelable(cancelable);
    }

    public void show() {
        show(builder.fragmentManager, "CustomBottomSheet");
    }
}
