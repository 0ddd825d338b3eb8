// Stand-in for PayU NFC's utilities; only its name is used here (as a logger name).
package com.payu.nfc.utils;

public class NfcUtils {
}
