// Stand-in for material's snackbar bar base: the inset values its window-insets listener copies.
package com.google.android.material.snackbar;

public class g {
    public int m;
    public int n_2;
    public int o;

    /** Re-applies the stored insets; this stand-in has no bar view to lay out. */
    public void e() {
    }
}
