// Stand-in for the PayU base SDK's quick (saved) options answer.
package com.payu.base.models;

import java.util.ArrayList;

public class QuickOptionsModel {
    public ErrorResponse errorResponse;
    public ArrayList<PaymentMode> quickOptionsList;
}
