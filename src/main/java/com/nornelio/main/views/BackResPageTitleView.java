/*
 * A pager title view that, after the base class handling in a and c, sets its background from the
 * normalRes or selectedRes drawable resource respectively.
 */
package com.nornelio.main.views;

import android.content.Context;

import androidx.annotation.DrawableRes;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BackResPageTitleView extends SimplePagerTitleView {
    private int normalRes;
    private int selectedRes;

    public BackResPageTitleView(Context context) {
        super(context);
    }

    /**
     * Until the setters run, both ids are 0, and setBackgroundResource(0) removes the background.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackgroundResource(normalRes);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackgroundResource(selectedRes);
    }

    /**
     * 未被选中时的背景
     */
    public void setNormalRes(@DrawableRes int normalRes) {
        this.normalRes = normalRes;
    }

    /**
     * 被选中时的背景
     */
    public void setSelectedRes(@DrawableRes int selectedRes) {
        this.selectedRes = selectedRes;
    }
}
