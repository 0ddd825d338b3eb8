// Stand-in for the PayU params helper's string-building utilities.
package com.payu.paymentparamhelper;

public final class PaymentParamsHelper {
    private PaymentParamsHelper() {
    }

    // One JSON pair and a comma: ("a", "1") gives "a":"1", and a null value is written as null.
    public static String appendKeyValueToStingBuilder(String key, Object value) {
        return "\"" + key + "\":\"" + value + "\",";
    }
}
