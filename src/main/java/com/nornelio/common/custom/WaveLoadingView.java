/*
 * A round gauge filled from the bottom up to a percentage (the PK win rate), the fill's top edge
 * drawn as a wave.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * All the state is percent, and the view is drawn again only when setPercent invalidates it.
 * Nothing here changes over time, so the wave stays still between calls.
 */
public class WaveLoadingView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int percent;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xFF4FC3F7);
        ringPaint.setColor(0x334FC3F7);
    }

    /** The filled share, 0 to 100. */
    public void setPercent(int percent) {
        // Clamps the value, so 150 is kept as 100 and -5 as 0.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The radius fits the shorter side. In a 300×200 view, for example, the circle has radius
        // 100, centred at (150, 100).
        float r = Math.min(w, h) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, r, ringPaint);
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        // The save and restore pair limits the circular clip to the wave fill; the ring above is
        // drawn unclipped.
        canvas.save();
        canvas.clipPath(clip);
        // The level is a y value measured down from the top. With h = 200 and percent = 30, level
        // = 200 − 60 = 140, so the fill covers the bottom 60 px.
        float level = h - h * percent / 100f;
        // The wave's height is 4% of the view's height, which is 8 px when h = 200.
        float amp = h * 0.04f;
        wave.reset();
        wave.moveTo(0, level);
        // Draws four quadratic curves, each a quarter of the width wide, with control points above
        // and below the level in turn. This gives two crests and two troughs. At percent 100 the
        // level is 0 and the crests go past the top, where the clip cuts them off.
        for (int i = 0; i < 4; i++) {
            float x0 = w * i / 4f;
            wave.quadTo(x0 + w / 8f, level + (i % 2 == 0 ? -amp : amp), x0 + w / 4f, level);
        }
        // Closes the shape along the bottom corners, so everything below the wave is filled; the
        // circular clip trims it to the gauge.
        wave.lineTo(w, h);
        wave.lineTo(0, h);
        wave.close();
        canvas.drawPath(wave, fillPaint);
        canvas.restore();
    }
}
