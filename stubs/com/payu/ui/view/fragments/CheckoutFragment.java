// Stand-in for PayU UI's checkout input fragment: the views its observers update.
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public class CheckoutFragment extends Fragment implements RoundedCornerBottomSheet.OnBottomSheetListener {
    public EditText inputTextView;
    public RoundedCornerBottomSheet bottomSheet;
    public boolean keepStrokeColor;
    public View inputLayout;
    public View secondInputLayout;
    public View firstOptionLayout;
    public View secondOptionLayout;
    public View thirdOptionLayout;
    public View firstOptionView;
    public View secondOptionView;
    public ProgressBar progressBar;
    public ImageView imageView;
    public View statusView;
    public TextView tvMessage;
    public TextView tvLabel;
    public View inputGroup;
    public View offerView;
    public TextView tvOfferTitle;
    public TextView tvOfferDescription;
    public View skuOfferView;
    public Button actionButton;
    public View infoView;
    public TextView tvInfo;

    public static void focusInput(EditText input) {
        if (input != null) {
            input.requestFocus();
        }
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
