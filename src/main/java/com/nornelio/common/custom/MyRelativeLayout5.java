/*
 * A RelativeLayout as tall as it is wide (the square cards of the home live list).
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout5 extends RelativeLayout {

    public MyRelativeLayout5(Context context) {
        super(context);
    }

    public MyRelativeLayout5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
