// Stand-in for PayU UI's resource ids; no PayU layout is bundled here, so lookups by these ids find nothing.
package com.payu.ui;

public final class R {
    public static final class id {
        public static int ivPaymentOptionIcon = 0x7f0a0600;
    }
}
