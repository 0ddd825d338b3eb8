// Stand-in for material's SwipeDismissBehavior: the members its accessibility dismiss action uses.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    /** Swipe direction: 0 start to end, 1 end to start, 2 either (the default). */
    public int e_2 = 2;
    public OnDismissListener b;

    /** Whether the view may be swiped away; any view may. */
    public boolean w(View view) {
        return true;
    }

    public interface OnDismissListener {
        void A(View view);
    }
}
