/*
 * The level badge of a user or an anchor: "Lv.N" in white on a rounded background whose colour
 * follows the level's tier (every ten levels), in the anchor colours for an anchor level.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.nornelio.common.utils.DensityUtils2;

public class GradeView extends AppCompatTextView {

    private static final int[] USER_COLORS = {0xFF8FD3A8, 0xFF5EC2E8, 0xFF6F8CF6, 0xFFA97CF8, 0xFFF27FC8,
            0xFFF7A150, 0xFFF76A5A, 0xFFE5484D, 0xFFD4A017, 0xFF333333};
    private static final int[] ANCHOR_COLORS = {0xFFFFB1C8, 0xFFFF8FB3, 0xFFFF6A9A, 0xFFFF4C86, 0xFFE8336F,
            0xFFCC2A60, 0xFFB02252, 0xFF951B45, 0xFF7A1438, 0xFF5E0E2B};

    private int userGrade;
    private int liveGrade;

    public GradeView(Context context) {
        this(context, null);
    }

    public GradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        setTypeface(Typeface.DEFAULT_BOLD);
        setIncludeFontPadding(false);
        setSingleLine(true);
        int h = DensityUtils2.dp2px(5);
        int v = DensityUtils2.dp2px(1);
        setPadding(h, v, h, v);
    }

    /** Shows a user level. */
    public void setUserGrade(int level) {
        userGrade = level;
        show(level, USER_COLORS);
    }

    /** The user level shown last. */
    public int getUserGrade() {
        return userGrade;
    }

    /** Shows an anchor level. */
    public void setLiveGrade(int level) {
        liveGrade = level;
        show(level, ANCHOR_COLORS);
    }

    /** The anchor level shown last. */
    public int getLiveGrade() {
        return liveGrade;
    }

    private void show(int level, int[] colors) {
        int tier = Math.max(0, Math.min(colors.length - 1, level / 10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(colors[tier]);
        bg.setCornerRadius(DensityUtils2.dp2px(8));
        setBackground(bg);
        setText("Lv." + Math.max(level, 0));
    }
}
