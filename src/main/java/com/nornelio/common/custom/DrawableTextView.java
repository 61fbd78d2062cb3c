/*
 * A TextView with a compound drawable that callers swap in code: a left icon (drawn at the text's
 * height) or a right icon.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Drawable sized(Drawable drawable) {
        if (drawable != null) {
            int size = (int) (getTextSize() * 1.2f);
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    /** Sets the left icon, sized to the text, and redraws. */
    public void setLeftDrawableAndDraw(Drawable drawable) {
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(sized(drawable), ds[1], ds[2], ds[3]);
        invalidate();
    }

    /** Sets the right icon, sized to the text. */
    public void setRightDrawable(Drawable drawable) {
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], sized(drawable), ds[3]);
    }
}
