/*
 * Opens the PayU checkout for one transaction described by intent extras and turns its outcome
 * into an activity result. onCreate builds PayUPaymentParams from txnId, amount, name, email and
 * phone and opens the checkout. Each listener callback then goes to finishWithResult, which sets
 * the result and closes the screen.
 */
package com.ixtator.meatsbhavan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixtator.meatsbhavan.Layout;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public class PayUActivity extends BaseActivity {
    private static final String TAG = "PayUActivity";

    /**
     * Read from the intent so a success result can return it; null if the extra is absent.
     */
    private String txnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_pay_uactivity);

        Intent intent = getIntent();
        txnId = intent.getStringExtra("txnId");
        PayUPaymentParams params = new PayUPaymentParams.Builder()
                .setTransactionId(txnId)
                .setAmount(intent.getStringExtra("amount"))
                .setFirstName(intent.getStringExtra("name"))
                .setEmail(intent.getStringExtra("email"))
                .setPhone(intent.getStringExtra("phone"))
                .build();
        Log.d(TAG, "Opening PayU checkout: " + txnId);

        PayUCheckoutPro.open(this, params, new PayUCheckoutProListener() {
            @Override
            public void onPaymentSuccess(Object response) {
                Log.d(TAG, "onPaymentSuccess: " + response);
                finishWithResult(true);
            }

            @Override
            public void onPaymentFailure(Object response) {
                Log.d(TAG, "onPaymentFailure: " + response);
                // Failure and cancel give the same result, success false with RESULT_CANCELED, so
                // the caller cannot tell them apart.
                finishWithResult(false);
            }

            @Override
            public void onPaymentCancel(boolean isTxnInitiated) {
                Log.d(TAG, "onPaymentCancel: " + isTxnInitiated);
                finishWithResult(false);
            }
        });
    }

    // MainActivity reads "success", and "txn" when it is true (request code 69).
    private void finishWithResult(boolean success) {
        Intent result = new Intent();
        result.putExtra("success", success);
        if (success) {
            result.putExtra("txn", txnId);
        }
        // For example, true gives RESULT_OK with success and txn, while false gives
        // RESULT_CANCELED with success only.
        setResult(success ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
