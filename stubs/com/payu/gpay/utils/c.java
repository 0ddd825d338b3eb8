// Stand-in for PayU GPay's payment types a merchant may enable.
package com.payu.gpay.utils;

public enum c {
    UPI, CARD, UPI_AND_CARD
}
