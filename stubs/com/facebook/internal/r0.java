// Stand-in for a merged click listener (obfuscated internal.r0) chosen by kind. Kind 12 closes the
// bottom sheet it holds.
package com.facebook.internal;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class r0 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public r0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12 && target instanceof DialogFragment) {
            ((DialogFragment) target).dismiss();
        }
    }
}
