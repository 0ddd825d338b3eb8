// Stand-in for the PayU base SDK's wallet payment option.
package com.payu.base.models;

public class WalletOption extends PaymentOption {
    public String pgAppVersion;
}
