/*
 * A checkable label pill: a TextView on a rounded background that takes one colour while checked
 * and another while unchecked, with its own text colour. The impression screen toggles it on taps.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class BgTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private int checkedColor;
    private int normalColor;
    private boolean checked;

    public BgTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackground(background);
    }

    /** Sets the corner radius of the pill, in pixels. */
    public void setRadius(int radius) {
        background.setCornerRadius(radius);
    }

    /** Sets the checked and unchecked background colours and the text colour (0 keeps a colour unset). */
    public void setColors(int checkedColor, int normalColor, int textColor) {
        this.checkedColor = checkedColor;
        this.normalColor = normalColor;
        if (textColor != 0) {
            setTextColor(textColor);
        }
        applyColor();
    }

    /** Checks or unchecks the pill and redraws its background. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        applyColor();
    }

    /** Returns whether the pill is checked. */
    public boolean isChecked() {
        return checked;
    }

    private void applyColor() {
        background.setColor(checked ? checkedColor : normalColor);
        invalidate();
    }
}
