// Stand-in for PayU UI's global-vault quick-pay fetch callback: the fetch is over, so the view
// model's loaders stop.
package com.payu.ui.viewmodel;

import com.payu.base.listeners.OnGVQuickPayListener;
import com.payu.base.models.ErrorResponse;

public final class GvQuickPayCallback implements OnGVQuickPayListener {
    public final CheckoutViewModel viewModel;

    public GvQuickPayCallback(CheckoutViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        viewModel.getShowLoader().setValue(false);
        viewModel.getGvQuickPayLoading().setValue(false);
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        viewModel.getShowLoader().setValue(false);
        viewModel.getGvQuickPayLoading().setValue(false);
    }
}
