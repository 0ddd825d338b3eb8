// Stand-in for PayU UI's checkout callback kinds logged to analytics.
package com.payu.ui.model.utils;

public enum CPCallbackType {
    Cancel,
    Error
}
