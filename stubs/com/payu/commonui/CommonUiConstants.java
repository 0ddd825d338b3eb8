// Stand-in for PayU common UI's constants: the bottom sheet theme id.
package com.payu.commonui;

public final class CommonUiConstants {
    // No PayU theme is bundled here; 0 makes dialogs use their default theme.
    public static int PayU_BottomSheetDialogTheme = 0;
}
