// Stand-in for the PayU base SDK's callback of a global-vault quick-pay call.
package com.payu.base.listeners;

import com.payu.base.models.ErrorResponse;

public interface OnGVQuickPayListener {
    void onSuccess(Object data);

    void onError(ErrorResponse errorResponse);
}
