/*
 * Draws its text a second time in progressColor, clipped to the left fraction of the view width
 * given by progress, so the text looks filled from left to right as progress goes from 0 to 1.
 * Progress and color come from XML attributes or from setProgress. setText keeps a copy of the
 * string to draw, and onSizeChanged records the size used for the clip.
 */
package com.nornelio.live.music;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.nornelio.live.R;

public class LrcTextView extends AppCompatTextView {

    //歌词颜色
    private int progressColor;
    //进度 0.0--> 1.0
    private float progress;
    private int viewWidth;
    private int viewHeight;
    private Paint paint;
    private String text;
    private Paint.FontMetricsInt fontMetrics;

    public LrcTextView(Context context) {
        this(context, null);
    }

    public LrcTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LrcTextView);
        progress = typedArray.getFloat(R.styleable.LrcTextView_ltv_progress, 0f);
        // With no color attribute the overlay color is 0, which is fully transparent.
        progressColor = typedArray.getColor(R.styleable.LrcTextView_ltv_progressColor, 0);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(progressColor);
    }

    public void setProgress(float progress) {

        // Clamps to the 0 to 1 range, e.g. 1.3 becomes 1 and -0.2 becomes 0; invalidate then
        // redraws with the new clip.
        if (progress < 0){
            progress = 0;
        } else if (progress > 1) {
            progress = 1;
        }

        this.progress = progress;
        invalidate();
    }

    @Override
    public void setText(final CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        this.text = text == null ? "" : text.toString();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Copies the current text size each draw so the overlay lines up with the base text.
        paint.setTextSize(getTextSize());

        // The metrics object is created once and refilled on every draw.
        if (fontMetrics == null) {
            fontMetrics = new Paint.FontMetricsInt();
        }
        getPaint().getFontMetricsInt(fontMetrics);
        // Centers the text vertically. For example, with height 40, top -20, bottom 6 and no
        // padding, y = 20 + 13 - 6 = 27.
        int y = getHeight()/2+(fontMetrics.bottom-fontMetrics.top)/2-fontMetrics.bottom + getPaddingTop()/2 - getPaddingBottom()/2;
        canvas.save();
        // Only the first viewWidth*progress pixels get the overlay, e.g. 200 * 0.25 = 50 px.
        canvas.clipRect(0, 0, (int) (viewWidth*progress), viewHeight);
        canvas.drawText(text, 0,y, paint);
        canvas.restore();
    }
}
