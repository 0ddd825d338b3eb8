// Stand-in for PayU UI's static copies of its R.color ids.
package com.payu.ui;

public final class UiColors {
    public static int payu_color_FCE9E9 = R.color.payu_color_FCE9E9;
}
