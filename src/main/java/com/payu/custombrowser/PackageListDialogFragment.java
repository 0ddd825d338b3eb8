/*
 * Checks a virtual payment address through the optional UPI SDK. It builds a fresh UpiSdkBridge,
 * gives it the browser callback from the shared CustomBrowserConfig, and loads the UPI wrapper. It
 * then calls the wrapper's verifyVpa(String) by reflection. Any failure is logged, not thrown.
 */
package com.payu.custombrowser;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.util.CustomBrowserLogger;
import com.payu.custombrowser.wrapper.UpiSdkBridge;

import java.lang.reflect.Method;

public class PackageListDialogFragment {

    /**
     * Verifies the given VPA through the UPI SDK wrapper.
     */
    public void verifyVpa(String address) {
        UpiSdkBridge upiSdkBridge = new UpiSdkBridge();
        try {
            CustomBrowserLogger.log("Class Name: " + UpiSdkBridge.class.getCanonicalName() + "verifyVpa called with Hash" + address);
            CustomBrowserConfig config = CustomBrowserConfig.SINGLETON;
            // The callback is copied only when one is set; otherwise the bridge's field stays
            // null.
            if (config.getPayuCustomBrowserCallback() != null) {
                upiSdkBridge.callback = config.getPayuCustomBrowserCallback();
            }
            if (upiSdkBridge.upiWrapper == null) {
                upiSdkBridge.initUpiWrapper();
            }
            // If the wrapper class could not be loaded, upiWrapper is still null and this throws;
            // the catch logs that, a missing method, and exceptions raised inside verifyVpa, which
            // arrive wrapped so their cause is logged separately.
            Method method = upiSdkBridge.upiWrapper.getClass().getMethod("verifyVpa", String.class);
            method.invoke(upiSdkBridge.upiWrapper, address);

        } catch (Exception e) {
            CustomBrowserLogger.log("Class Name: " + UpiSdkBridge.class.getCanonicalName() + "Exception make payment " + e.getMessage());
            CustomBrowserLogger.log("Class Name: " + UpiSdkBridge.class.getCanonicalName() + "Cause make payment " + e.getCause());
        }

    }
}
