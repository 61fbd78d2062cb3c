/*
 * A round progress indicator with its value in the middle: a ring whose arc grows with the
 * progress (0 to 100) around the percentage text. The PK overlay shows it while waiting for the
 * opponent.
 */
package com.nornelio.live.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressTextView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ProgressTextView(Context context) {
        this(context, null);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns the dp sizes into pixels, so the stroke is 3 dp and the text 12 dp on any
        // screen.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(0x66FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    /** Sets the progress, 0 to 100, and redraws. */
    public void setProgress(int progress) {
        // Clamping keeps the sweep within one full turn; for example, 130 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the oval's edge, so insetting by its width keeps the ring inside
        // the view.
        float inset = ringPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The faint full ring is drawn first as the track, and the brighter arc is drawn over it.
        canvas.drawOval(bounds, ringPaint);
        // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise; progress 25 gives a
        // 90-degree sweep that ends at 3 o'clock.
        canvas.drawArc(bounds, -90, 360f * progress / 100f, false, arcPaint);
        // Ascent is negative, so subtracting the mean of descent and ascent centres the text
        // vertically; with ascent -11 and descent 3, the baseline is height/2 + 4.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
