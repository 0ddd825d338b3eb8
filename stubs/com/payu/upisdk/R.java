// Stand-in for the PayU UPI SDK's resource ids. No PayU string is bundled here: the id (in an unused
// resource type) only tells the string apart, and lookups by it find nothing.
package com.payu.upisdk;

public final class R {
    public static final class string {
        public static int cb_result = 0x7f320001;
    }
}
