// Stand-in for PayU UI's recommended options row list; PayU row layouts are not bundled here,
// so each row is a bare view that reports clicks to the item click listener.
package com.payu.ui.model.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class RecommendedOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PaymentMode> paymentModes;
    public View.OnClickListener onItemClickListener;

    public RecommendedOptionAdapter(ArrayList<PaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return paymentModes.size();
    }
}
