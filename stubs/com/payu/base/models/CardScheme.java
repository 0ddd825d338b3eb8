// Stand-in for the PayU base SDK's card scheme enum.
package com.payu.base.models;

public enum CardScheme {
    VISA, MAST, MAES, SMAE, AMEX, JCB, RUPAY, RUPAYCC, DINR, DISCOVER
}
