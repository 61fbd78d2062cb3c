/*
 * A row of tab buttons (any views) over a ViewPager: the current one is selected; tapping one, or
 * turning the pager, moves the selection.
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class TabSelectButtonGroup extends LinearLayout {

    private ViewPager viewPager;
    private int curPosition = -1;

    public TabSelectButtonGroup(Context context) {
        super(context);
    }

    public TabSelectButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> setCurPosition(position));
        }
    }

    /** The pager that follows the buttons, and that the buttons follow (its current page selected). */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /** Selects the button of the position and turns the pager to it. */
    public void setCurPosition(int position) {
        select(position);
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    private void select(int position) {
        curPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
        }
    }

    /** The selected button. */
    public int getCurPosition() {
        return curPosition;
    }
}
