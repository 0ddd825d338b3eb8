// Stand-in for the PayU base SDK's wealth-tech (mutual fund) product line.
package com.payu.base.models;

public class PayUWealthProducts {
    public String type;
    public String plan;
    public String folio;
    public String amount;
    public String option;
    public String scheme;
    public String receipt;
    public String mfMemberID;
    public String mfUserID;
    public String mfPartner;
    public String mfInvestmentType;
    public String mfAmcCode;
}
