// Stand-in for the PayU base SDK's Sodexo / closed-loop wallet card option.
package com.payu.base.models;

public class SodexoCardOption extends CardOption {
    public boolean isNewCard;
    public boolean shouldSaveCard;
    public String cardNumber;
    public String nameOnCard;
    public String walletUrn;
    public String loadAmount;
    public String balance;
    // 0 until a balance has been fetched, 1 after.
    public int fetchedStatus;
}
