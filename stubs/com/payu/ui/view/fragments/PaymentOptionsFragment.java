// Stand-in for PayU UI's main checkout fragment: the views, lists and flags its observers update.
package com.payu.ui.view.fragments;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;
import com.payu.ui.model.listeners.OnValidateOfferListener;
import com.payu.ui.model.listeners.ValidateResultListener;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;

public class PaymentOptionsFragment extends Fragment {
    public CheckoutViewModel viewModel;
    public OnValidateOfferListener validateOfferResultListener;
    public ValidateResultListener bottomSheetValidateResultListener;
    public LifecycleOwner bottomSheetHost;
    public Long checkoutLoadTime;
    public ArrayList<PaymentMode> otherPaymentModes = new ArrayList<>();
    public ArrayList<PaymentMode> allPaymentModes;
    public ArrayList<PaymentMode> gvSavedOptions = new ArrayList<>();
    public Parcelable gvSavedOptionsState;
    public PaymentMode selectedGvOption;
    public boolean isGvUserLoggedIn;
    public boolean isQuickOptionsDismissed;
    public int recommendedOptionsCount;
    public int gvSavedOptionsCount;
    public TextView gvMobileNumberText;
    public TextView gvUserInfoText;
    public View gvUserIcon;
    public View gvUserLayout;
    public View gvLogoutIcon;
    public View gvSavedOptionsHeader;
    public View gvSavedOptionsLayout;
    public View gvSavedOptionsContainer;
    public View gvSavedOptionsFooter;
    public View quickOptionsLayout;
    public View quickOptionsEmptyLayout;
    public TextView noSavedOptionsText;
    public View recommendedOptionsLayout;
    public RecyclerView recommendedOptionsRecyclerView;
    public View tpvInfoLayout;
    public TextView tpvInfoText;
    public View otherOptionsLayout;
    public View otherOptionsTitle;
    public RecyclerView otherOptionsRecyclerView;
    public View additionalInfoLayout;
    public TextView additionalInfoText;
    public View offerAppliedLayout;
    public TextView offerTitleText;
    public TextView offerDescriptionText;
    public View skuOfferView;

    // The saved-option rows are PayU layouts, not bundled here.
    public void showGvSavedOptions(ArrayList<PaymentMode> options, Parcelable state) {
    }
}
