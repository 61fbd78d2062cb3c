/*
 * An image span centred on its line of text (the VerticalImageSpan of the custom views).
 */
package com.nornelio.common.custom;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.nornelio.common.views.VerticalImageSpan;

public class CenterImageSpan extends VerticalImageSpan {

    public CenterImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }
}
