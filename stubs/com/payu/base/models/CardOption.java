// Stand-in for the PayU base SDK's card payment option.
package com.payu.base.models;

public class CardOption extends PaymentOption {
    public String expiryMonth;
    public String expiryYear;
    public String cvv;

    // The bin lookup answer for a card.
    public static class CardBinInfo {
        public CardType cardType;
        public String cardCategory;
        public CardScheme cardScheme;
    }

    public enum CardType {
    }
}
