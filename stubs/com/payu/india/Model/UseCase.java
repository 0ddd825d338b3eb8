// Stand-in for the PayU payment request's use case section.
package com.payu.india.Model;

import org.json.JSONObject;

public class e1 {
    // The use case as sent; callers put its keys here.
    public final JSONObject b = new JSONObject();

    public JSONObject a() {
        return b;
    }
}
