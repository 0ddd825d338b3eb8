// Stand-in for the PayU params helper's base of requests sent as JSON.
package com.payu.paymentparamhelper;

public abstract class JsonRequest {
}
