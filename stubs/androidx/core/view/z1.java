// Stand-in for androidx.core's WindowInsetsCompat (obfuscated z1): the system window insets it wraps.
package androidx.core.view;

import android.view.WindowInsets;

public class z1 {
    public final WindowInsets insets;

    public z1(WindowInsets insets) {
        this.insets = insets;
    }

    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }
}
