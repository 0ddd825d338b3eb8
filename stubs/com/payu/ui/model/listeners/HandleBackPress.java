// Stand-in for PayU UI's back-press callback.
package com.payu.ui.model.listeners;

public interface HandleBackPress {
    void onBackPressed();
}
