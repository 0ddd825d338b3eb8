// Stand-in for androidx.core's OnApplyWindowInsetsListener (obfuscated u).
package androidx.core.view;

import android.view.View;

public interface u {
    z1 i(View view, z1 insets);
}
