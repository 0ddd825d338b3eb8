// Stand-in for PayU UI's SDK holder: the current API layer and the merchant's checkout listener.
package com.payu.ui;

import com.payu.base.models.BaseApiLayer;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public final class SdkUiInitializer {
    public static SdkUiInitializer INSTANCE = new SdkUiInitializer();
    public static BaseApiLayer apiLayer;
    public static PayUCheckoutProListener checkoutProListener;

    public static BaseApiLayer getApiLayer() {
        return apiLayer;
    }

    public static PayUCheckoutProListener getCheckoutProListener() {
        return checkoutProListener;
    }
}
