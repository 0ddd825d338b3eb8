// Stand-in for PayU UI's hash manager; its posted task has no hash request to serve here.
package com.payu.ui.model.managers;

public final class HashManager {
    public static void a() {
    }
}
