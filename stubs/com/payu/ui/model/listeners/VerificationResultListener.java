// Stand-in for PayU UI's eligibility verification callback.
package com.payu.ui.model.listeners;

import com.payu.ui.model.models.VerificationResult;

public interface VerificationResultListener {
    void onResult(VerificationResult result);
}
