// Stand-in for PayU CheckoutPro's listener for a generated hash.
package com.payu.checkoutpro.listeners;

import java.util.HashMap;

public interface HashListener {
    void onHashGenerated(HashMap<String, String> hashMap);
}
