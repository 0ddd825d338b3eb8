package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public abstract class g {

    public static final com.google.android.gms.auth.api.signin.internal.i a;

    static {
        // Reading h.a_2 runs h's initializer first if needed, and a failure there also fails
        // loading g.
        WebkitToCompatConverterBoundaryInterface converterBoundaryInterface = h.a_2.getWebkitToCompatConverter();
        com.google.android.gms.auth.api.signin.internal.i local = new com.google.android.gms.auth.api.signin.internal.i(8, converterBoundaryInterface);
        a = local;
    }
}
