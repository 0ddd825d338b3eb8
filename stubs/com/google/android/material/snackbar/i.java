// Stand-in for the material snackbar: shows its text as a toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public final class i {
    private final Toast toast;

    private i(Toast toast) {
        this.toast = toast;
    }

    public static i f(View view, CharSequence text, int duration) {
        return new i(Toast.makeText(view.getContext(), text, duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void g() {
        toast.show();
    }
}
