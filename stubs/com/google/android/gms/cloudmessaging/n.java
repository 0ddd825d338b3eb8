// Stand-in for the engine.io client's transport error (merged under obfuscated cloudmessaging.n): a message and its cause.
package com.google.android.gms.cloudmessaging;

public class n extends Exception {
    public n(String message, Throwable cause) {
        super(message, cause);
    }
}
