/*
 * A tab of the main tab bar: an icon over an optional title. The icons come from a two-item array
 * (unchecked, checked) or, with a downloaded skin, from two picture files with their own alphas
 * and title colours; checking the tab swaps them.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DrawableLoader;

public class TabButton extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private Drawable normalIcon;
    private Drawable checkedIcon;
    private float normalAlpha = 1f;
    private float checkedAlpha = 1f;
    private int normalColor = 0xFF999999;
    private int checkedColor = 0xFF333333;
    private boolean checked;

    public TabButton(Context context) {
        this(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(DensityUtils2.dp2px(28), DensityUtils2.dp2px(28)));
        titleView = new TextView(context);
        titleView.setTextSize(10);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The tab's title (none by default). */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    /** The icons of the array: item 0 unchecked, item 1 checked; the tab starts as given. */
    public void setIconArray(int arrayId, boolean checked) {
        TypedArray array = getResources().obtainTypedArray(arrayId);
        normalIcon = array.length() > 0 ? array.getDrawable(0) : null;
        checkedIcon = array.length() > 1 ? array.getDrawable(1) : normalIcon;
        array.recycle();
        normalAlpha = 1f;
        checkedAlpha = 1f;
        setChecked(checked);
    }

    /** The icons of a skin: picture files, alphas (text, 0 to 1) and title colours of both states. */
    public void setSkinIcons(String normalPath, String checkedPath, String checkedAlphaText, String normalAlphaText,
                             int checkedColor, int normalColor) {
        Drawable n = DrawableLoader.loadFromFile(getContext(), normalPath);
        Drawable c = DrawableLoader.loadFromFile(getContext(), checkedPath);
        if (n != null) {
            normalIcon = n;
        }
        if (c != null) {
            checkedIcon = c;
        }
        normalAlpha = parseAlpha(normalAlphaText);
        checkedAlpha = parseAlpha(checkedAlphaText);
        this.checkedColor = checkedColor;
        this.normalColor = normalColor;
        setChecked(checked);
    }

    private static float parseAlpha(String text) {
        try {
            return TextUtils.isEmpty(text) ? 1f : Math.max(0f, Math.min(1f, Float.parseFloat(text)));
        } catch (NumberFormatException e) {
            return 1f;
        }
    }

    /** Shows the tab checked or not. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        iconView.setImageDrawable(checked ? checkedIcon : normalIcon);
        iconView.setAlpha(checked ? checkedAlpha : normalAlpha);
        titleView.setTextColor(checked ? checkedColor : normalColor);
    }

    /** Whether the tab is checked. */
    public boolean isChecked() {
        return checked;
    }
}
