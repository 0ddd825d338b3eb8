// Stand-in for the PayU base SDK's convenience fee combination of a payment option.
package com.payu.base.models;

import java.util.ArrayList;

public class FeeCombinations {
    public ArrayList<Charge> convenienceFeeCharges;

    // One convenience fee charge: base fee and tax on it.
    public static class Charge {
        public Double baseFee;
        public Double taxAmount;
    }
}
