/*
 * The record button of the video recorder: a ring around a filled disc. While recording, the
 * caller animates the rate between 100 and 0, and the disc shrinks and grows with it (100 is the
 * full disc); reset brings the full disc back.
 */
package com.nornelio.video.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoRecordBtnView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rate = 100;

    public VideoRecordBtnView(Context context) {
        this(context, null);
    }

    public VideoRecordBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        discPaint.setColor(Color.parseColor("#FFFF3D7F"));
    }

    /**
     * Sets the disc size in percent of its full size, clamped to 0..100, and redraws.
     */
    public void setRate(int rate) {
        this.rate = Math.max(0, Math.min(100, rate));
        invalidate();
    }

    /**
     * Shows the full disc again.
     */
    public void reset() {
        setRate(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = radius / 8f;
        ringPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius - stroke / 2f, ringPaint);
        float discMax = radius - stroke * 2f;
        float discMin = discMax / 2f;
        canvas.drawCircle(cx, cy, discMin + (discMax - discMin) * rate / 100f, discPaint);
    }
}
