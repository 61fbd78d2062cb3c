/*
 * WebView that rounds its corners when a radius is set, by clearing every pixel it drew outside a
 * rounded rectangle of its own size. onSizeChanged stores the size that onDraw uses for that
 * rectangle, and a radius of 0 skips the masking entirely.
 */
package com.nornelio.live.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 圆角WebView
 */
public class RoundedWebView extends WebView {
    private int radius = 0;

    private int width;
    private int height;

    public RoundedWebView(Context context) {
        super(context);
    }

    private Paint createClearPaint() {
        Paint clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return clearPaint;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius == 0) {
            return;
        }

        // The WebView canvas is translated by the scroll offset, so the rectangle is placed at the
        // scroll position to stay over the visible area; e.g. scrolled down 500px, it spans y from
        // 500 to 500 plus the height.
        float x = getScrollX();
        float y = getScrollY();

        Path targetPath = new Path();
        // Inverse fill makes the path cover everything outside the rounded rectangle, and the
        // CLEAR paint erases that area.
        targetPath.setFillType(Path.FillType.INVERSE_WINDING);
        RectF drawRect = new RectF(x, y, x + width, y + height);
        targetPath.addRoundRect(drawRect, radius, radius, Path.Direction.CW);
        canvas.drawPath(targetPath, createClearPaint());
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        width = w;
        height = h;
    }

    /**
     * The new radius takes effect on the next draw, since nothing here calls invalidate.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
