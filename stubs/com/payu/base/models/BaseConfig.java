// Stand-in for the PayU base SDK's checkout configuration.
package com.payu.base.models;

public class BaseConfig {
    // Colour text such as "#0065FF"; null keeps the default colour.
    public String primaryColor;
    public Boolean enableREOptions;
    public boolean showExitConfirmationOnCheckoutScreen;

    public boolean getShowExitConfirmationOnCheckoutScreen() {
        return showExitConfirmationOnCheckoutScreen;
    }
}
