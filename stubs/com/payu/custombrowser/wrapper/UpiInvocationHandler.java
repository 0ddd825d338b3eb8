// Stand-in for PayU CustomBrowser's handler of calls from the UPI SDK wrapper. The UPI SDK is not
// here, so no call arrives; any call answers null.
package com.payu.custombrowser.wrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class UpiInvocationHandler implements InvocationHandler {
    public UpiInvocationHandler(int kind, UpiSdkBridge bridge) {
        // The arguments are not read.
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
