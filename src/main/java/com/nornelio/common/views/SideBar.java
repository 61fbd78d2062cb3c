/*
 * The A-Z index bar beside a contact list: touching a letter tells the listener, so the list can
 * jump to it.
 */
package com.nornelio.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nornelio.common.utils.DensityUtils2;

public class SideBar extends View {

    /**
     * There are 27 entries, so the bar's height is split into 27 equal cells, with '#' in the last
     * one at the bottom.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(DensityUtils2.sp2px(11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Told when the touched letter changes. */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each cell's baseline sits three quarters of the way down the cell: with a height of 540
        // the cells are 20 px tall and 'A' is drawn at y 15.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // chosen is -1 whenever no finger is down, so no letter is highlighted then.
            paint.setColor(i == chosen ? 0xFFFF3D7F : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch y to a cell: with a height of 540, y 100 gives 100 / 540 * 27 = 5, which
        // is 'F'; a y below the bar gives 27 or more, which the range check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling only clears the highlight; the listener hears nothing.
            chosen = -1;
            invalidate();
            return true;
        }
        // Reports only when the cell changes, so a finger moving within one letter calls the
        // listener once.
        if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        // Returning true for every event, ACTION_DOWN included, keeps the move and up events of
        // the same gesture coming to this view.
        return true;
    }

    /** Told when the touched letter changes. */
    public interface OnTouchingLetterChangedListener {
        /** The letter now touched. */
        void onTouchingLetterChanged(String letter);
    }
}
