/*
 * The main tab bar: the TabButtons inside it, one checked at a time. Tapping a tab (or
 * setCurPosition) checks it, turns the joined ViewPager to its page and tells the listener; a tap
 * on the tab already checked only tells the listener (the main screen's reselect).
 */
package com.nornelio.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabButtonGroup extends LinearLayout {

    private final List<TabButton> buttons = new ArrayList<>();
    private ViewPager viewPager;
    private OnCheckListener checkListener;
    private int curPosition = -1;

    public TabButtonGroup(Context context) {
        super(context);
    }

    public TabButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TabButton) {
                final int position = buttons.size();
                buttons.add((TabButton) child);
                child.setOnClickListener(v -> setCurPosition(position));
            }
        }
    }

    /** The pager whose page follows the checked tab. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /** Told which tab was checked. */
    public void setOnCheckListener(OnCheckListener listener) {
        this.checkListener = listener;
    }

    /** The checked tab. */
    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Checks the tab of the position and shows its page, then tells the listener; the listener
     * also hears the tab already checked (a tap on the shown tab), which is not checked again.
     */
    public void setCurPosition(int position) {
        if (position != curPosition) {
            curPosition = position;
            for (int i = 0; i < buttons.size(); i++) {
                buttons.get(i).setChecked(i == position);
            }
            if (viewPager != null && viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(position, false);
            }
        }
        if (checkListener != null) {
            checkListener.onCheck(position);
        }
    }

    /** Told which tab was checked. */
    public interface OnCheckListener {
        /** The tab of the position was checked. */
        void onCheck(int position);
    }
}
