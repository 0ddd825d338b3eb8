// Stand-in for PayU UI's bottom sheet validation outcome callback.
package com.payu.ui.model.listeners;

public interface ValidateResultListener {
    void onValidateResultListener(boolean isValid);
}
