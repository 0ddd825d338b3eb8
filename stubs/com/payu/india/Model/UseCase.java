// Stand-in for the PayU payment request's use case section.
package com.payu.india.Model;

import org.json.JSONObject;

public class UseCase {
    // The use case as sent; callers put its keys here.
    public final JSONObject json = new JSONObject();

    public JSONObject toJson() {
        return json;
    }
}
