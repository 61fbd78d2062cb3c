/*
 * The red badge of an unread count: white text on a red rounded background.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.nornelio.common.utils.DensityUtils2;

/**
 * The badge's whole look is set in the three-argument constructor, and the other two constructors
 * chain into it, so every way of creating it looks the same. No count is set here; callers give it
 * as text.
 */
public class UnreadCountTextView extends AppCompatTextView {

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF3B30);
        bg.setCornerRadius(DensityUtils2.dp2px(9));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // The minimum width keeps a one-digit count from shrinking the badge below dp2px(18). A
        // longer count widens it by its text plus the side padding.
        setMinWidth(DensityUtils2.dp2px(18));
        int p = DensityUtils2.dp2px(4);
        setPadding(p, 0, p, 0);
    }
}
