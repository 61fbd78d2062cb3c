/*
 * The wrapping container of the impression labels: a FlexboxLayout that lays its label pills out
 * in rows that wrap, adding each pill with the layout params it already carries.
 */
package com.nornelio.live.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class FlexboxCustomView extends FlexboxLayout {

    public FlexboxCustomView(Context context) {
        this(context, null);
    }

    public FlexboxCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
    }

    /** Adds one label pill at the end of the rows. */
    public void addItemView(View itemView) {
        addView(itemView);
    }
}
