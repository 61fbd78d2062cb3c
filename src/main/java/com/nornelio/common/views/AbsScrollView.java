/*
 * NestedScrollView that classifies the first move of each gesture as a downward vertical drag or
 * not, reports scroll changes to one listener, and tracks touch velocity. Each move computes the
 * velocity and creates a new OverScroller fling from the touch point. run() steps that scroller
 * each frame by reposting itself, scrolls the view by each step and records the last position in
 * lastX and lastY. velocityTracker is owned here and recycled on ACTION_UP.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;

public class AbsScrollView extends NestedScrollView implements Runnable {

    private int lastX;
    private int lastY;
    private float downY;
    private float downX;
    private boolean isVerticalDrag;
    private OverScroller scroller;
    /**
     * Stays true until the first ACTION_MOVE after a down, so only that first move is classified.
     */
    private boolean isDownPending = true;
    private OnScrollChangedListener scrollListener;
    private VelocityTracker velocityTracker;

    public AbsScrollView(Context context) {
        super(context);
    }

    public AbsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent event) {
        // Adds the event only when the tracker is newly obtained. An existing tracker gets its
        // events from onTouchEvent's switch.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(event);
        }
    }

    private void startFling(float x, float y) {
        lastX = (int) x;
        lastY = (int) y;
        scroller = new OverScroller(getContext());
        // The fling's Y can only settle between 0 and the current scroll offset, and X is pinned
        // at 0.
        scroller.fling(lastX, //起始点的X坐标值。
                lastY,  //起始点的Y坐标值。
                (int) velocityTracker.getXVelocity(),   //X方向上的速度
                (int) velocityTracker.getYVelocity(),   //Y方向上的速度
                0, //X方向上的最小值。
                0, //X方向上的最大值。
                0, //Y方向上的最小值。
                getScrollY());   //Y方向上的最大值。
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDownPending = true;
                isVerticalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() > downY) {
                    if (isDownPending) {
                        float deltaX = Math.abs(ev.getX() - downX);
                        float deltaY = ev.getY() - downY;
                        // Example: a down at (100, 200) and a first move to (110, 230) give deltaX
                        // 10 and deltaY 30, so the drag counts as vertical. An upward or mostly
                        // sideways first move leaves it false.
                        if (deltaY > deltaX) {
                            isVerticalDrag = true;
                        }
                    }
                }
                // This is cleared after any move, so later moves never change isVerticalDrag
                // within the same gesture.
                isDownPending = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackVelocity(event);
        // getAction is compared unmasked, so secondary-pointer events that carry an index never
        // match these cases.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                //表示为1000毫秒
                velocityTracker.computeCurrentVelocity(1000);
                startFling(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void run() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            Log.d("credit", "滑动--->" + lastX + "--->" + scroller.getCurrX() + "," + lastY + "--->" + scroller.getCurrY());
            // Scrolls the view by the step from the last recorded point to the current
            // coordinates, then stores those coordinates as the new last point.
            scrollBy(scroller.getCurrX() - lastX, scroller.getCurrY() - lastY);
            lastX = scroller.getCurrX();
            lastY = scroller.getCurrY();
            invalidate();
            // Reposting keeps the loop running until the scroller finishes or computeScrollOffset
            // returns false.
            post(this);
        }
    }

    public void setScrollViewListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(AbsScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
