/*
 * A pager tab title that changes colour like ColorTransitionPagerTitleView and also grows to full
 * size when selected and shrinks to minScale when not; the selected title is bold, the others use
 * the normal typeface.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.75f;
    private Typeface typefaceNormal = Typeface.DEFAULT;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    /** A title with the given horizontal padding (dp) on each side. */
    public ScaleTransitionPagerTitleView(Context context, int paddingDp) {
        super(context);
        int padding = (int) (paddingDp * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
    }

    /** The size of an unselected title, as a share of the selected one. */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /** The typeface of an unselected title. */
    public void setTypefaceNormal(Typeface typeface) {
        this.typefaceNormal = typeface;
        setTypeface(typeface);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(typefaceNormal);
    }
}
