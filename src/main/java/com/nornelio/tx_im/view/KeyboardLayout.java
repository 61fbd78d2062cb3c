/*
 * A LinearLayout that records how far its measured height drops below the largest height it has
 * seen, as a way of estimating how much space something such as a soft keyboard takes. Each
 * onMeasure pass updates the running maximum height and maximum drop. getRealyheight returns the
 * last drop large enough to count.
 */
package com.nornelio.tx_im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class KeyboardLayout extends LinearLayout {
    /**
     * Largest exact height seen so far across all measure passes; it never decreases.
     */
    private int maxHeight = 0;
    private int maxDiff = 0;
    /**
     * Stays 0 until a drop of more than one fifth of maxHeight has been recorded.
     */
    private int realHeight;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public int getRealyheight() {
        return realHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a requested size of 0, resolveSize returns the spec size only for an EXACTLY spec.
        // Under AT_MOST or UNSPECIFIED it returns 0.
        int measuredHeight = LinearLayout.resolveSize(0, heightMeasureSpec);
        maxHeight = Math.max(maxHeight, measuredHeight);
        maxDiff = Math.max(maxDiff, Math.abs(maxHeight - measuredHeight));
        // For example, maxHeight 2000 followed by a pass at 1200 gives maxDiff 800. Since 800 >
        // 2000 / 5 = 400, realHeight becomes 800. Smaller drops, such as from a status bar change,
        // are not recorded.
        if(maxDiff > maxHeight / 5) {
            realHeight = maxDiff;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public KeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
