// Stand-in for PayU UI's list of other payment modes; PayU row layouts are not bundled here, so
// each row is a bare view.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class OtherPaymentOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PaymentMode> paymentModes;

    public OtherPaymentOptionsAdapter(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner,
            ArrayList<PaymentMode> paymentModes, FragmentManager fragmentManager, Fragment parentFragment) {
        this.paymentModes = paymentModes;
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
        return paymentModes.size();
    }
}
