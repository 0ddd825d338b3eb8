// Stand-in for the PayU base SDK's saved (tokenised) card option.
package com.payu.base.models;

public class SavedCardOption extends CardOption {
    public String cardToken;
    public String cardAlias;
    public String lookupId;
    public String networkToken = "";
    public CardBinInfo cardBinInfo;
}
