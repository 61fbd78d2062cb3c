/*
 * A carousel that turns its child views around a flat ellipse: the child in front is drawn largest
 * and on top, the others shrink and fade towards the back. A horizontal drag turns the carousel;
 * when the finger lifts it settles on the nearest child and reports it as selected. A tap on a
 * child reports a click. Raw touches are passed on to the loop touch listener, and
 * setDealWithEvent(false) makes the carousel ignore touches (while an egg is being smashed).
 */
package com.nornelio.live.custom.LoopView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import loop.ItemClickListener;
import loop.ItemSelectedListener;
import loop.LoopTouchListener;

public class LoopRotarySwitchView extends RelativeLayout {

    /** Degrees the carousel turns per pixel dragged. */
    private static final float DEGREES_PER_PIXEL = 0.3f;
    /** How often auto rotation moves on to the next child, in milliseconds. */
    private static final long AUTO_ROTATION_MILLIS = 3000;

    private float angle;
    private float downX;
    private float lastX;
    private boolean dragging;
    private boolean dealWithEvent = true;
    private boolean autoRotation;
    private boolean settleInterrupted;
    private ValueAnimator settleAnimator;
    private ItemSelectedListener itemSelectedListener;
    private ItemClickListener itemClickListener;
    private LoopTouchListener loopTouchListener;
    private final int touchSlop;
    private final Runnable autoRotateTask = new Runnable() {
        @Override
        public void run() {
            if (autoRotation && isIdle() && getChildCount() > 0) {
                settleTo(angle + 360f / getChildCount());
            }
            if (autoRotation) {
                postDelayed(this, AUTO_ROTATION_MILLIS);
            }
        }
    };

    public LoopRotarySwitchView(Context context) {
        this(context, null);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Turns automatic rotation on or off; returns this for chained calls. */
    public LoopRotarySwitchView setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        removeCallbacks(autoRotateTask);
        if (autoRotation) {
            postDelayed(autoRotateTask, AUTO_ROTATION_MILLIS);
        }
        return this;
    }

    /** Sets the listener told which child the carousel settled on; returns this. */
    public LoopRotarySwitchView setOnItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener;
        return this;
    }

    /** Sets the listener told about a tapped child; returns this. */
    public LoopRotarySwitchView setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /** Sets the listener that receives every raw touch; returns this. */
    public LoopRotarySwitchView setOnLoopViewTouchListener(LoopTouchListener listener) {
        this.loopTouchListener = listener;
        return this;
    }

    /** Lets the carousel handle touches (true) or ignore them (false). */
    public void setDealWithEvent(boolean dealWithEvent) {
        this.dealWithEvent = dealWithEvent;
    }

    /** Returns true while the carousel is neither dragged nor settling. */
    public boolean isIdle() {
        return !dragging && (settleAnimator == null || !settleAnimator.isRunning());
    }

    /** Returns the index of the child currently in front. */
    private int getSelectedPosition() {
        int count = getChildCount();
        if (count == 0) {
            return -1;
        }
        float step = 360f / count;
        int index = Math.round(-angle / step) % count;
        return index < 0 ? index + count : index;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        arrangeChildren();
    }

    /** Places every child on the ellipse for the current angle. */
    private void arrangeChildren() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float radius = getWidth() / 3f;
        float step = 360f / count;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double rad = Math.toRadians(angle + i * step);
            float depth = (float) ((Math.cos(rad) + 1) / 2);
            child.setTranslationX((float) (Math.sin(rad) * radius));
            float scale = 0.6f + 0.4f * depth;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.4f + 0.6f * depth);
            child.setTranslationZ(depth * 10);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dealWithEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (loopTouchListener != null) {
            loopTouchListener.onTouch(event);
        }
        if (!dealWithEvent) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                settleInterrupted = settleAnimator != null && settleAnimator.isRunning();
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    angle += (event.getX() - lastX) * DEGREES_PER_PIXEL;
                    arrangeChildren();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int count = getChildCount();
                    if (count > 0) {
                        float step = 360f / count;
                        settleTo(Math.round(angle / step) * step);
                    }
                } else {
                    int count = getChildCount();
                    if (settleInterrupted && count > 0) {
                        float step = 360f / count;
                        settleTo(Math.round(angle / step) * step);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        performItemClick(event.getX(), event.getY());
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Reports a tap on the frontmost child under (x, y). */
    private void performItemClick(float x, float y) {
        View hit = null;
        int hitIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float left = child.getX();
            float top = child.getY();
            boolean inside = x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight();
            if (inside && (hit == null || child.getTranslationZ() > hit.getTranslationZ())) {
                hit = child;
                hitIndex = i;
            }
        }
        if (hit != null && itemClickListener != null) {
            itemClickListener.onItemClick(hitIndex, hit);
        }
    }

    /** Turns the carousel to target and reports the child in front when it stops. */
    private void settleTo(float target) {
        settleAnimator = ValueAnimator.ofFloat(angle, target);
        settleAnimator.setDuration(250);
        settleAnimator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            arrangeChildren();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                int position = getSelectedPosition();
                if (itemSelectedListener != null && position >= 0) {
                    itemSelectedListener.onItemSelected(position, getChildAt(position));
                }
            }
        });
        settleAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoRotateTask);
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
    }
}
