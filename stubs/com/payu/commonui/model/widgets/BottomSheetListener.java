// Stand-in for PayU common UI's bottom sheet callbacks (inflated view, sheet closed).
package com.payu.commonui.model.widgets;

import android.view.View;

public interface BottomSheetListener {
    void getInflatedView(View view, PayUBottomSheetFragment bottomSheet);

    void handleBottomSheetClose();
}
