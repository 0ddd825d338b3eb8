// Stand-in for a merged helper (obfuscated wrappers.b) that the checkout runs after an offer validates; no work is known for it here.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public final class b {
    public final Context context;
    public final boolean flag;

    public b(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    public void a(Object value) {
    }
}
