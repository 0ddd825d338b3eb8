// Stand-in for PayU UI's payment options list of a payment fragment: it holds the sections; the
// display settings of rows are not drawn here, since PayU row layouts are not bundled.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.models.AdapterViewSections;

import java.util.ArrayList;

public class PaymentOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<AdapterViewSections> sections = new ArrayList<>();
    public boolean offerUpdated;

    public void addSection(AdapterViewSections section) {
        sections.add(section);
        notifyItemInserted(sections.size() - 1);
    }

    public void removeSections(AdapterViewSections section) {
        int index = sections.indexOf(section);
        if (index != -1) {
            sections.remove(index);
            notifyItemRemoved(index);
        }
    }

    // -1 when the adapter does not hold the section.
    public int findIndexOfSection(AdapterViewSections section) {
        return sections.indexOf(section);
    }

    public void updateSection(int index, AdapterViewSections section) {
        sections.set(index, section);
    }

    public void setUpiCollectView(AdapterViewSections.AddNewCard section) {
    }

    public void setTpvAccountInfoView(AdapterViewSections.TpvAccountView section, boolean showInfo, boolean isUpi) {
    }

    public void updateTopBanks(AdapterViewSections.TopBanks section) {
    }

    public void setAllBanksText(String text) {
    }

    public void setAllBanksIcon(Integer iconRes) {
    }

    public void setErrorOnBankListItem(PaymentOption option) {
    }

    public void setShowTezOmniView(Boolean show) {
    }

    public void setShowOfferViewInUPICollect(Boolean show) {
    }

    public void setBankListData(ArrayList<Object> banks) {
    }

    public void setOfferListData(ArrayList<Object> offers) {
    }

    public void setSkuOfferListData(ArrayList<Object> skuOffers) {
    }

    public void setResetBankSelection() {
    }

    public void setClearBankAdapter() {
    }

    public void setHideSearchView(Boolean hide) {
    }

    public void setDisplayTopBanks(Boolean display) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
