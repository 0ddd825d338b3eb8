// Stand-in for PayU UI's horizontal tiles of payment modes; PayU row layouts are not bundled
// here, so each row is a bare view.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class HorizontalTilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PaymentMode> paymentModes;

    public HorizontalTilesAdapter(ArrayList<PaymentMode> paymentModes) {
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
