/*
 * Pull-to-refresh container that stops claiming a gesture once the finger has moved sideways more
 * than the platform touch slop, so horizontally scrolling children keep the drag.
 * onInterceptTouchEvent records x on every down event and measures later move events against it;
 * every other case falls through to SwipeRefreshLayout's own logic.
 */
package com.ixtator.meatsbhavan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    // X position of the last down event; horizontal drags past the touch slop are not intercepted
    public float downX;

    public final int touchSlop;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Scaled per device density, so the threshold covers the same physical distance on any
        // screen.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                float x = event.getX();
                float distance = Math.abs(x - this.downX);
                // Example with slop 8 and a down at x=100: a move to 109 returns false, while a
                // move to 105 defers to super.
                if (distance > this.touchSlop) {
                    return false;
                }
            }
        } else {
            // Recorded before calling super, so the following moves compare against this gesture's
            // start.
            this.downX = event.getX();
        }
        return super.onInterceptTouchEvent(event);
    }
}
