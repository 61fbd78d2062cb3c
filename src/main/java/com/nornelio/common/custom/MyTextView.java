/*
 * An impression label of a user's profile: the label's name on a rounded background in the
 * label's colours (color to color2, left to right) and in its text colour.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nornelio.common.bean.ImpressBean;
import com.nornelio.common.utils.DensityUtils2;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the label. */
    public void setNewBean(ImpressBean bean) {
        if (bean == null) {
            return;
        }
        setText(bean.getName());
        int start = parse(bean.getColor(), Color.LTGRAY);
        int end = parse(bean.getColor2(), start);
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
        bg.setCornerRadius(DensityUtils2.dp2px(12));
        setBackground(bg);
        setTextColor(parse(bean.getTetx_colour(), Color.WHITE));
    }

    private static int parse(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
