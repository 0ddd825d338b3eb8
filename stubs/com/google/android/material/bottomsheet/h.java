// Stand-in for material's BottomSheetDialog (obfuscated h): a dialog with its sheet behaviour, made on demand.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

public class h extends Dialog {
    public BottomSheetBehavior f;

    public h(Context context, int theme) {
        super(context, theme);
    }

    /** Creates the sheet behaviour if there is none yet. */
    public void g() {
        if (f == null) {
            f = new BottomSheetBehavior();
        }
    }
}
