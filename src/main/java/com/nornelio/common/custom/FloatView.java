/*
 * The small floating window of a live room that keeps playing after the viewer leaves the room:
 * a frame that shows the view its adapter makes and can be dragged around the screen.
 */
package com.nornelio.common.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class FloatView extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private OnMoveListener moveListener;

    public FloatView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows the content the adapter makes. */
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        if (adapter != null) {
            View content = adapter.onCreateView(this);
            if (content != null) {
                addView(content);
            }
        }
    }

    /** Told how far the window is dragged. */
    public void setOnMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop)) {
            dragging = true;
            // A drag is no tap: the press the down began ends here, so the lift clicks nothing.
            cancelLongPress();
            setPressed(false);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging && moveListener != null) {
            moveListener.onMove((int) (ev.getRawX() - downX), (int) (ev.getRawY() - downY));
            downX = ev.getRawX();
            downY = ev.getRawY();
            return true;
        }
        boolean handled = super.onTouchEvent(ev);
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Makes the content of the window. */
    public interface Adapter {
        /** The content view, made for the window. */
        View onCreateView(FloatView parent);
    }

    /** Told how far the window was dragged since the last call. */
    public interface OnMoveListener {
        /** Moved by dx, dy pixels. */
        void onMove(int dx, int dy);
    }
}
