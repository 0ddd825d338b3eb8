// Stand-in for the script evaluator a PayUHashBuilder scope holds (merged from the measurement SDK).
package com.payu.india.Model;

import com.google.android.gms.internal.measurement.n;

// No commands are known here, so a value evaluates to itself.
public class CustomerDetails {
    public n evaluate(PayUHashBuilder scope, n value) {
        return value;
    }
}
