/*
 * Turns horizontal finger movement on one view into step-by-step drag deltas. In its constructor
 * it makes itself that view's touch listener. Each move reports the raw-x change since the
 * previous event, and up or cancel reports the end of the drag.
 */
package com.nornelio.video.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * Description: 用于处理左右滑动时，拖动子view的滑动事件
 */
public class RangeSliderChildTouchProcess implements View.OnTouchListener {

    private final String tag = "RangeSliderChildViewTouchProcess";

    private View view;


    public RangeSliderChildTouchProcess(View view) {
        this.view = view;
        this.view.setOnTouchListener(this);
    }

    public void setCallback(ChildTouchCallback callback) {
        this.callback = callback;
    }

    private ChildTouchCallback callback;


    /**
     * Raw screen x is used so the delta does not shift as the dragged view moves under the finger.
     */
    private float lastRawX;

    public interface ChildTouchCallback {

        void onDrag(float dx);

        void onDragEnd();
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = motionEvent.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // This delta is measured from the previous event, not from the down event; a
                // positive value means rightward.
                float dx = motionEvent.getRawX() - lastRawX;
                lastRawX = motionEvent.getRawX();
                if (callback != null) {
                    callback.onDrag(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    callback.onDragEnd();
                }
                lastRawX = 0;
                break;
            default:
                lastRawX = motionEvent.getRawX();
                break;
        }
        // Every event is consumed, so this view keeps getting the move and up events of its
        // gesture.
        return true;
    }
}
