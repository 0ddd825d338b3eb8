// Stand-in for PayU CustomBrowser's configuration singleton; holds the merchant's browser callback.
package com.payu.custombrowser.bean;

public enum CustomBrowserConfig {
    SINGLETON;

    public Object payuCustomBrowserCallback;

    public Object getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }
}
