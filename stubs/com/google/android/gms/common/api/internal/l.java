// Stand-in for Play services' API call builder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.auth.api.signin.internal.i;

public final class l {
    public boolean c;
    public int d;
    public i e;

    public i a() {
        return e;
    }
}
