// Stand-in for PayU UI's e-NACH completion callback.
package com.payu.ui.model.listeners;

public interface EnachCallback {
    void onCompleted();
}
