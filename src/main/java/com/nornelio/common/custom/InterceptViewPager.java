/*
 * A ViewPager inside a scrolling parent: while it is dragged sideways, the parent does not take the
 * touch.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class InterceptViewPager extends ViewPager {

    private boolean childCanScroll = true;

    public InterceptViewPager(Context context) {
        super(context);
    }

    public InterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether the pages' own views may scroll sideways before the pager turns (true by default). */
    public void setChildCanScroll(boolean childCanScroll) {
        this.childCanScroll = childCanScroll;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (!childCanScroll && v != this) {
            return false;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
