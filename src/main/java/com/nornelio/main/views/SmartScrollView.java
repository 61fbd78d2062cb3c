/*
 * Tracks whether a NestedScrollView sits at its top or bottom edge and passes edge hits to a
 * ScrollEdgeListener. On current platforms the flags are set from onOverScrolled, where clampedY
 * marks a scroll pushed past its bound. onScrollChanged repeats the check by measuring only on
 * devices below Gingerbread. notifyEdge then calls at most one listener method per event.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * desc   : 加强NestedScrollView监听
 * 用处: 1. 向下滑动到顶部回调
 * 2. 向上滑动到底部
 */
public class SmartScrollView extends NestedScrollView {

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean atTop = true;
    private boolean atBottom = false;
    private ScrollEdgeListener scrollListener;

    /**
     * Does nothing when neither flag is set or no listener is registered.
     */
    private void notifyEdge() {
        if (atTop) {
            if (null != scrollListener) {
                scrollListener.onScrollTop();
            }
        } else if (atBottom) {
            if (null != scrollListener) {
                scrollListener.onScrollBottom();
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A scrollY of 0 with clampedY true means the content was pulled past the top. A nonzero
        // scrollY with clampedY means the scroll was clamped at the bottom.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }
        notifyEdge();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs only below API level 9, where the edges are found by measuring. The view is at the
        // bottom when scrollY plus the inner height equals the first child's height. For example,
        // 400 + 600 = 1000 for a 1000-pixel child.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            if (getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if (getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0).getHeight()) {
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;
            }
            notifyEdge();
        }
    }

    /**
     * Holds one listener; a new call replaces the old one.
     */
    public void setScanScrollChangedListener(ScrollEdgeListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    public interface ScrollEdgeListener {
        void onScrollTop();

        void onScrollBottom();
    }
}
