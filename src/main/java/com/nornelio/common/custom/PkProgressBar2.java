/*
 * The PK score bar: the left anchor's share (0 to 1) in red, the rest in blue; a new share slides
 * in over a short animation.
 */
package com.nornelio.common.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PkProgressBar2 extends View {

    private final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 0.5f;
    private ValueAnimator animator;

    public PkProgressBar2(Context context) {
        this(context, null);
    }

    public PkProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftPaint.setColor(0xFFFF4F6E);
        rightPaint.setColor(0xFF4F8BFF);
    }

    /** The left side's share, 0 to 1. */
    public void setProgress(float target) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(progress, Math.max(0f, Math.min(1f, target)));
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Ends a running slide where it is. */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float split = getWidth() * progress;
        canvas.drawRect(0, 0, split, getHeight(), leftPaint);
        canvas.drawRect(split, 0, getWidth(), getHeight(), rightPaint);
    }
}
