/*
 * Background view that watches raw touches and calls performClick on release once the gesture has
 * counted as a move. onTouchEvent records the down position and time, and sets moved on the first
 * move event that either travels at least the system touch slop vertically or comes 500 ms or more
 * after the down. It always returns false.
 */
package com.nornelio.live.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

/**
 * @Description: 礼物背景视图
 */
public class LiveGiftBgView extends View {

    private boolean moved;
    private float downY;
    private long downTime;

    /**
     * Read from ViewConfiguration in every constructor, so the threshold is the platform's drag
     * distance scaled for the screen density.
     */
    private final int touchSlop;

    public LiveGiftBgView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!moved) {
                    // E.g. with an 8 px slop, a 3 px wobble 200 ms after the down is ignored,
                    // while the same wobble at 600 ms sets moved.
                    if (Math.abs(event.getY() - downY) < touchSlop) {
                        if (System.currentTimeMillis() - downTime < 500) {
                            break;
                        }
                    }
                    moved = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (moved) {
                    performClick();
                }
                break;
            }
        }
        return false;
    }

    public LiveGiftBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public LiveGiftBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }
}
