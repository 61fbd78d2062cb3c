/*
 * An AppCompatImageView subclass whose three constructors only forward to the platform ones. It
 * adds a drawables array that setDrawables stores by reference, so later changes to the caller's
 * array show through.
 */
package com.nornelio.main.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ActiveLikeImage extends AppCompatImageView {


    public void setDrawables(Drawable[] drawables) {
        this.drawables = drawables;
    }

    private Drawable[] drawables;

    public ActiveLikeImage(Context context) {
        super(context);
    }

    public ActiveLikeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActiveLikeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




}
