// Stand-in for androidx.core's ContentInfoCompat compat interface (obfuscated f).
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface f {
    ContentInfo k();

    ClipData a();

    int g();

    int m();
}
