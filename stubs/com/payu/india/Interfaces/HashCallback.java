// Stand-in for the PayU callback that receives generated hashes.
package com.payu.india.Interfaces;

import java.util.HashMap;

public interface HashCallback {
    void onHashGenerated(HashMap<String, String> hashMap);
}
