// Stand-in for PayU UI's callbacks from the bank list rows.
package com.payu.ui.model.listeners;

public interface OnNetBankingAdapterListener {
    void showLoginSettings();
}
