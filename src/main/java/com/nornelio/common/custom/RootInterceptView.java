/*
 * The root of the multi-guest room: touches inside the small window area at the top right
 * (width by height, in pixels) stay with that window; the rest go on as usual.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class RootInterceptView extends FrameLayout {

    private float areaWidth;
    private float areaHeight;

    public RootInterceptView(Context context) {
        super(context);
    }

    public RootInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size of the area at the top right whose touches the parents must not take. */
    public void setInterceptArea(float width, float height) {
        this.areaWidth = width;
        this.areaHeight = height;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && areaWidth > 0) {
            boolean inArea = ev.getX() >= getWidth() - areaWidth && ev.getY() <= areaHeight;
            getParent().requestDisallowInterceptTouchEvent(inArea);
        }
        return super.dispatchTouchEvent(ev);
    }
}
