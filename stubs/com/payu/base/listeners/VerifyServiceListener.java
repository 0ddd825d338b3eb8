// Stand-in for the PayU base SDK's callback of an eligibility check.
package com.payu.base.listeners;

import com.payu.base.models.ApiResponse;

public interface VerifyServiceListener {
    void eligibilityDetails(ApiResponse apiResponse);
}
