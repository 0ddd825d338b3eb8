// Stand-in for PayU UI's OLW status sheet, holding the data it shows.
package com.payu.ui.view.fragments.otp;

import androidx.fragment.app.DialogFragment;

import com.payu.ui.model.models.SimpleStatusBottomSheetData;

public class SimpleStatusBottomSheetFragment extends DialogFragment {
    public SimpleStatusBottomSheetData statusData;
}
