// Stand-in for PayU UI's analytics event outcome.
package com.payu.ui.model.utils;

public enum EventStatus {
    Success,
    Failure
}
