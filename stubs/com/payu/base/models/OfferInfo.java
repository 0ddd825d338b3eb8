// Stand-in for the PayU base SDK's offer details.
package com.payu.base.models;

public class OfferInfo {
    public String offerKey;
    public String title;
    public String description;
}
