package com.payu.india.Model;

import com.payu.paymentparamhelper.PostData;

public final class PostDataRequest extends PostData {
    public PostDataRequest() {
    }

    /**
     * The int argument is ignored; this builds the same object as the no-arg constructor.
     */
    public PostDataRequest(int i) {
    }
}
