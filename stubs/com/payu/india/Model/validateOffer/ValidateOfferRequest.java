// Stand-in for the PayU validate-offer request nested in other requests.
package com.payu.india.Model.validateOffer;

import org.json.JSONObject;

public class ValidateOfferRequest {
    public JSONObject requestJson;

    public JSONObject getRequestJson() {
        return requestJson;
    }
}
