/*
 * The play/download button of a song row in the anchor's music list: a text view that fills its
 * background from the left as the song's download progress (0 to 100) grows.
 */
package com.nornelio.live.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MusicProgressTextView extends AppCompatTextView {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public MusicProgressTextView(Context context) {
        this(context, null);
    }

    public MusicProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(0x66FF3D7F);
    }

    /** Sets the download progress, 0 to 100, and redraws the fill. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fillPaint);
        super.onDraw(canvas);
    }
}
