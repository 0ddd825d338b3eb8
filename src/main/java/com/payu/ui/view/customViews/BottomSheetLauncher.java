/*
 * Stores a fragment manager, a tag and a bottom sheet at construction, so the sheet can be shown
 * later by one show() call that takes no arguments.
 */
package com.payu.ui.view.customViews;

import androidx.fragment.app.FragmentManager;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public final class BottomSheetLauncher {
    public final FragmentManager fragmentManager;
    public final String tag;
    public final RoundedCornerBottomSheet bottomSheet;

    public BottomSheetLauncher(FragmentManager fragmentManager, String tag, RoundedCornerBottomSheet bottomSheet) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.bottomSheet = bottomSheet;
    }

    /**
     * Each call shows the same sheet with the same manager and tag.
     */
    public final void show() {
        this.bottomSheet.show(this.fragmentManager, this.tag);
    }
}
