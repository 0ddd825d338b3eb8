// Stand-in for the PayU socket client's UTF-8 encode/decode failure.
package com.payu.socketverification.socketclient.utf8;

public class Utf8Exception extends RuntimeException {
    public Utf8Exception(String message) {
        super(message);
    }
}
