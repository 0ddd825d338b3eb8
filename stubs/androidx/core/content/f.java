// Stand-in for androidx.core's ContextCompat permission check under its short name (obfuscated content.f).
package androidx.core.content;

import android.content.Context;

public final class f {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
