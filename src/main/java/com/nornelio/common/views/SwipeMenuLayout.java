/*
 * A list row that slides left to show its menu: the first child is the row's content, the others
 * (buttons) sit to its right and come into view as the row is dragged left. Let go past half of
 * the menu the row stays open, else it closes. setSwipeEnable(false) keeps the row still.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Child 0 is stretched to this layout's width and the menu children follow it past the right edge;
 * a scrollX between 0 and menuWidth brings them into view.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private final Scroller scroller;
    private boolean swipeEnable = true;
    /**
     * The sum of the visible menu children's measured widths, recomputed in each onMeasure; while
     * it is 0 there is nothing to reveal and touches get the default handling.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /** Whether the row may slide. */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling also snaps the row shut, so a row cannot be left open while it is unable to
        // slide.
        if (!swipeEnable) {
            quickClose();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /** Closes the menu at once. */
    public void quickClose() {
        // Stopping the scroller first keeps computeScroll from carrying on an unfinished smoothTo
        // after the jump to 0.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    /** Closes the menu smoothly. */
    public void smoothClose() {
        smoothTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the first child is measured with the parent's specs, and its size becomes this
            // layout's size.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Menu buttons take the content's height exactly; if the content is GONE or
                // measured 0 high, the parent's height spec is passed on instead.
                int childHeightSpec = height > 0
                        ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
                LayoutParams lp = child.getLayoutParams();
                // A fixed lp.width is used exactly; otherwise the button is measured with no width
                // limit, so a button's width is never squeezed by the row's width.
                int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
                child.measure(childWidthSpec, childHeightSpec);
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With a row 360 px wide and two 80-px buttons, the content spans 0–360 and the
            // buttons span 360–440 and 440–520, giving a menuWidth of 160.
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + w, child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The gesture is taken only once horizontal movement passes the touch slop and
                // beats vertical movement, so taps and vertical list scrolls still reach the
                // children and the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops the parent, typically a list, from taking the gesture over while the
                    // row is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Moving the finger left gives a positive dx, which scrolls the content left to
                // uncover the menu; scrollX 100 with a finger moving 80 px left gives 180, clamped
                // to a menuWidth of 160.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                int next = (int) Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                scrollTo(next, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps to whichever end is nearer: with menuWidth 160, letting go at 90 opens to
                // 160, while letting go at 80 closes, since 80 > 80 is false.
                smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothTo(int x) {
        // The Scroller only computes positions over 200 ms; the invalidate leads to computeScroll,
        // which applies them frame by frame.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current position and invalidates again until the
        // scroll finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
