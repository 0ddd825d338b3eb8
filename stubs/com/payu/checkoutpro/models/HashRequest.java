// Stand-in for PayU CheckoutPro's hash request: the hash data goes to whoever generates hashes.
package com.payu.checkoutpro.models;

import com.payu.india.Tasks.HashGenerationTask;

import java.util.HashMap;

public interface HashRequest {
    void generateHash(HashMap<String, String> map, HashGenerationTask task);
}
