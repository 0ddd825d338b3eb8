/*
 * Wires up the bank-down bottom sheet. When the sheet's view is inflated, the ivBankDownClose icon
 * gets a click listener built by r0 from 12 and the sheet. The attach, detach and close callbacks
 * do nothing.
 */
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.ImageView;

import com.facebook.internal.r0;
import com.payu.ui.R;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BankDownCloseListener implements RoundedCornerBottomSheet.OnBottomSheetListener {
    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public void bottomSheetAttach() {
    }

    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public void bottomSheetDetach() {
    }

    /**
     * The inflated view must contain ivBankDownClose; otherwise findViewById returns null and
     * setting the listener throws NullPointerException.
     */
    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public void getInflatedView(View view, RoundedCornerBottomSheet roundedCornerBottomSheet) {
        ((ImageView) view.findViewById(R.id.ivBankDownClose)).setOnClickListener(new r0(12, roundedCornerBottomSheet));
    }

    @Override // com.payu.ui.model.widgets.RoundedCornerBottomSheet.OnBottomSheetListener
    public void handleBottomSheetClose() {
    }
}
