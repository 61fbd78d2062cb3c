/*
 * A pager tab line (LinePagerIndicator) painted with a left-to-right gradient between two colours.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GradientPagerIndicator extends LinePagerIndicator {

    private int startColor;
    private int endColor;

    public GradientPagerIndicator(Context context) {
        super(context);
    }

    /** The colours at the line's left and right ends. */
    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = getLineRect();
        if (startColor != 0 || endColor != 0) {
            getPaint().setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor,
                    Shader.TileMode.CLAMP));
        }
        super.onDraw(canvas);
    }
}
