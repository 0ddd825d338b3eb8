/*
 * Binds a login row that shows a timer, the logged-in phone number and a settings icon, and routes
 * taps on these views to the adapter listener's showLoginSettings. bind must run before taps have
 * any effect, because bind stores the listener and makes this holder the click listener of the
 * number and the icon.
 */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.R;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;
import com.payu.ui.model.models.AdapterViewSections;

public final class LoginSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnNetBankingAdapterListener onNetBankingAdapterListener;
    private TextView tvLoggedInPhoneNumber;
    private ImageView ivLoginSettings;
    private TextView tvTimer;

    public LoginSectionViewHolder(View view) {
        super(view);
        this.tvLoggedInPhoneNumber = (TextView) view.findViewById(R.id.tvGlobalVaultPhoneNumber);
        this.ivLoginSettings = (ImageView) view.findViewById(R.id.ivGvSettings);
        this.tvTimer = (TextView) view.findViewById(R.id.tvTimer);
    }

    public final void bind(AdapterViewSections.LoginSection loginSection, OnNetBankingAdapterListener onNetBankingAdapterListener) {
        this.tvTimer.setText(loginSection.getTimerString());
        this.onNetBankingAdapterListener = onNetBankingAdapterListener;
        this.tvLoggedInPhoneNumber.setText(loginSection.getPhoneNumber());
        ImageView imageView = this.ivLoginSettings;
        String phoneNumber = loginSection.getPhoneNumber();
        // 8 is View.GONE and 0 is View.VISIBLE. The settings icon is hidden when the phone number
        // is null or empty, so "" hides it and any non-empty number shows it.
        imageView.setVisibility(phoneNumber == null || phoneNumber.length() == 0 ? 8 : 0);
        this.tvLoggedInPhoneNumber.setOnClickListener(this);
        this.ivLoginSettings.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view leaves id null, which fails every id test below, so the click is ignored.
        Integer id = null;
        if (view != null) {
            id = Integer.valueOf(view.getId());
        }
        // Only the timer, phone number and settings icon ids go on to the listener; any other view
        // id returns here.
        if ((id == null || id.intValue() != R.id.tvTimer) && ((id == null || id.intValue() != R.id.tvGlobalVaultPhoneNumber) && (id == null || id.intValue() != R.id.ivGvSettings))) {
            return;
        }
        OnNetBankingAdapterListener onNetBankingAdapterListener = this.onNetBankingAdapterListener;
        // The listener is null until bind has run, and then the click does nothing.
        if (onNetBankingAdapterListener != null) {
            onNetBankingAdapterListener.showLoginSettings();
        }
    }
}
