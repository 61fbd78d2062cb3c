/*
 * Keeps this list from taking over touches that belong to something else, so those touches reach
 * its children instead. It declines to intercept any event inside the rectangle given to
 * setBounds. Once a touch-down lands inside the rectangle given to setTouchArea, it also declines
 * to intercept the moves that follow. Both checks use raw screen coordinates.
 */
package com.nornelio.live.custom;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LiveAudienceRecyclerView extends RecyclerView {
    /**
     * Bounds of the pass-through rectangle in raw screen pixels, with every edge inclusive; until
     * setBounds runs they are all zero, so only the raw point (0,0) matches.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * Stays null until setTouchArea runs, and while null the down and move checks are skipped.
     */
    public RectF area;
    private float downX = 0;
    private float downY = 0;

    public LiveAudienceRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAudienceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAudienceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void setTouchArea(float left, float top, float right, float bottom) {
        if (area == null) {
            area = new RectF(left, top, right, bottom);
        } else {
            area.set(left, top, right, bottom);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (area != null) {
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (area != null) {
                    // Once the gesture started inside area, every move is left to the children, so
                    // the list never starts a scroll from there.
                    if (area.contains(downX, downY)) return false;
                }
                break;
        }
        // Runs for every action after the switch, including down and up, so any event inside the
        // bounds is left to the children.
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
