// Stand-in for PayU UI's constants: the OLW API success code (value local to this stand-in).
package com.payu.ui.model.utils;

public final class SdkUiConstants {
    public static int CP_OLW_API_SUCCESS_CODE = 200;
}
