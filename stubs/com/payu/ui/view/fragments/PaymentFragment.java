// Stand-in for PayU UI's payment options fragment (banks, UPI, EMI): its view models, list and
// sections; the PayU flows its actions start do not exist here.
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PaymentType;
import com.payu.ui.model.adapters.PaymentOptionsAdapter;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;
import com.payu.ui.model.listeners.OnValidateOfferListener;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.viewmodel.CheckoutViewModel;
import com.payu.ui.viewmodel.NetBankingViewModel;

import java.util.ArrayList;

public class PaymentFragment extends Fragment implements OnNetBankingAdapterListener {
    public CheckoutViewModel checkoutViewModel;
    public NetBankingViewModel netBankingViewModel;
    public OnValidateOfferListener validateOfferListener;
    public PaymentOptionsAdapter adapter = new PaymentOptionsAdapter();
    public ArrayList<AdapterViewSections> sections = new ArrayList<>();
    public PaymentType paymentType;
    public double convenienceAmount;
    public String topBanksTag;
    public ArrayList<Object> offers;

    public void removeOffers() {
    }

    public void onUserLoggedIn() {
    }

    public void addNewCard() {
    }

    @Override
    public void showLoginSettings() {
    }
}
