// Stand-in for PayU NFC's task states.
package com.payu.nfc.tasks.base;

public enum TaskState {
    PENDING
}
