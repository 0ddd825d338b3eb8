// Stand-in for PayU CustomBrowser's shared merchant key and transaction id used in its analytics.
package com.payu.custombrowser;

public class Bank {
    public static String keyAnalytics;
    public static String transactionID;
}
