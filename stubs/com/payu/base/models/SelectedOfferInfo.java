// Stand-in for the PayU base SDK's applied-offer details.
package com.payu.base.models;

import java.util.HashMap;

public class SelectedOfferInfo {
    public HashMap<String, OfferInfo> offerMap;
    public String failureReason;
    public Double totalInstantDiscount;
    public boolean isAutoApply;
    public Boolean isSkuOffer;
    public boolean isValid;

    public boolean isValid() {
        return isValid;
    }
}
