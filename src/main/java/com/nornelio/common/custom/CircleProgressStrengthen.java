/*
 * The round progress of a voice recorder: a faint ring, over it the recorded length (second
 * progress) and over that the part played back (third progress), both from the top clockwise as
 * their share of the maximum.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nornelio.common.utils.DensityUtils2;

/**
 * The setters only store a value and invalidate, so onDraw recomputes all three arcs from
 * maxProgress on every redraw.
 */
public class CircleProgressStrengthen extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thirPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxProgress = 100f;
    private float secProgress;
    private float thirProgress;

    public CircleProgressStrengthen(Context context) {
        this(context, null);
    }

    public CircleProgressStrengthen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressStrengthen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = DensityUtils2.dp2px(3);
        // All three paints share the stroke style and width, so the arcs lie exactly on the faint
        // ring.
        for (Paint p : new Paint[]{bgPaint, secPaint, thirPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
        }
        bgPaint.setColor(0xFFEEEEEE);
        secPaint.setColor(0xFFFF5C8D);
        secPaint.setStrokeCap(Paint.Cap.ROUND);
        thirPaint.setColor(Color.parseColor("#FF9C5CFF"));
        thirPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The value of a full circle. */
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /** The recorded length. */
    public void setSecProgress(float secProgress) {
        this.secProgress = secProgress;
        invalidate();
    }

    /** The part played back. */
    public void setThirProgress(float thirProgress) {
        this.thirProgress = thirProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the whole stroke inside the view; without it
        // the outer edge of each ring would be clipped.
        float half = bgPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // A maximum of zero or less draws only the ring and skips sweep, whose division by
        // maxProgress would otherwise give no usable angle.
        if (maxProgress <= 0) {
            return;
        }
        canvas.drawArc(oval, -90, sweep(secProgress), false, secPaint);
        // Drawn after the second arc, so where both cover the ring the played part shows on top of
        // the recorded length.
        canvas.drawArc(oval, -90, sweep(thirProgress), false, thirPaint);
    }

    /**
     * Clamps the value to 0..maxProgress, then scales it to degrees: with a maximum of 60, a value
     * of 15 gives 90, 90 gives 360 and -5 gives 0.
     */
    private float sweep(float value) {
        return 360f * Math.max(0, Math.min(value, maxProgress)) / maxProgress;
    }
}
