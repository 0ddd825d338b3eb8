// Stand-in for PayU UI's view helper; its two posted tasks act on PayU screens that never exist here.
package com.payu.ui.model.utils;

public final class ViewUtils {
    public static void b() {
    }

    public static void d() {
    }
}
