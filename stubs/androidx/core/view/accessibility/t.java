// Stand-in for androidx.core's AccessibilityViewCommand (obfuscated t), arguments dropped.
package androidx.core.view.accessibility;

import android.view.View;

public interface t {
    boolean c(View view);
}
