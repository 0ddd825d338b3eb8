// Stand-in for PayU UI's payment outcome handed to the result view model.
package com.payu.ui.model.models;

public class PaymentStatus {
}
