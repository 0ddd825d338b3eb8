// Stand-in for the PayU base SDK's payment type enum.
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, UPI, UPI_INTENT, WALLET, EMI, BNPL, CASH, NEFT_RTGS, REWARD, SODEXO, GIFT_CARD, OLW,
    CLOSED_LOOP_WALLET, OPEN_LOOP_WALLET
}
