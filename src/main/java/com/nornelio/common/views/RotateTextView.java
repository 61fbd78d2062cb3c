/*
 * A text drawn turned by a small angle (the level-up title).
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Turns the whole text view by DEGREES about its centre, so the text turns in place rather than
 * swinging around a corner.
 */
public class RotateTextView extends AppCompatTextView {

    /**
     * A negative angle turns the text counter-clockwise, as Canvas.rotate turns clockwise for
     * positive degrees.
     */
    private static final float DEGREES = -8f;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair limits the rotation to the text's own drawing, so nothing
        // drawn on this canvas afterwards comes out turned.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
