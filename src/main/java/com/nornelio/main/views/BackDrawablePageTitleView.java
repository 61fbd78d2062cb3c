/*
 * A pager title view that, after the base class handling in a and c, sets its background to
 * normalDrawable or selectedDrawable respectively.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BackDrawablePageTitleView extends SimplePagerTitleView {
    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    public BackDrawablePageTitleView(Context context) {
        super(context);
    }

    /**
     * normalDrawable stays null until its setter runs, and setBackground(null) removes the
     * background.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(normalDrawable);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(selectedDrawable);
    }

    /**
     * 未被选中时的背景
     */
    public void setNormalDrawable(Drawable normalDrawable) {
        this.normalDrawable = normalDrawable;
    }

    /**
     * 被选中时的背景
     */
    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }
}
