// Stand-in for the PayU payment request model (only passed along here).
package com.payu.india.Model;

public class PaymentRequestModel {
}
