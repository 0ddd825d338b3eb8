// Stand-in for material's BottomSheetBehavior: the one setting its callers change.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public boolean hideable = true;

    /** Whether the sheet may be hidden by dragging it down. */
    public void G(boolean hideable) {
        this.hideable = hideable;
    }
}
