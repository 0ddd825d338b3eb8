// Stand-in for a merged helper (obfuscated wrappers.b) that the checkout runs after an offer validates; no work is known for it here.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class b {
    public b(Context context, boolean flag) {
        // The arguments are not read.
    }

    public void a(Object value) {
    }
}
