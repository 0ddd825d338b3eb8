// Stand-in for PayU UI's closed-loop-wallet load-and-pay sheet handler; its layout is not bundled
// here, so the sheet callbacks have nothing to bind.
package com.payu.ui.model.managers;

import android.content.Context;
import android.view.View;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public class ClwBottomSheetHandler implements RoundedCornerBottomSheet.OnBottomSheetListener {
    public ClwBottomSheetHandler(Context context, Object callback, String bankName, String balance, String orderValue) {
        // The arguments are not read.
    }

    @Override
    public void bottomSheetAttach() {
    }

    @Override
    public void bottomSheetDetach() {
    }

    @Override
    public void getInflatedView(View view, RoundedCornerBottomSheet bottomSheet) {
    }

    @Override
    public void handleBottomSheetClose() {
    }
}
