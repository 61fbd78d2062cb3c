/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the navigator that lays out the adapter's title views in a row (sharing the width in adjust
 * mode, else in a horizontal scroll), draws the adapter's indicator behind them, and follows
 * the pager: titles are told when they are selected and how far they scroll in and out, the
 * indicator gets the pager's scroll and the titles' positions.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Title strip with an indicator, fed by a CommonNavigatorAdapter.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mTotalCount;
    private int mSelectedIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPositionOffsetSum;
    /** True until the titles built last have been told which one is selected. */
    private boolean mSelectionPending;

    /** An empty navigator; give it an adapter. */
    public CommonNavigator(Context context) {
        super(context);
    }

    /** The adapter. */
    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Sets the adapter; the views are built when the navigator is shown by a MagicIndicator, or
     * at once when it already is.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        if (getParent() != null) {
            init();
        }
    }

    /** Whether the titles share the navigator's width equally instead of scrolling. */
    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** Sets whether the titles share the width (takes effect on the next rebuild). */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }

    /** Builds the views from the adapter, keeping the selected page where it still exists. */
    private void init() {
        removeAllViews();
        mPositionDataList.clear();
        mTitleContainer = null;
        mIndicatorContainer = null;
        mIndicator = null;
        mScrollView = null;
        mTotalCount = mAdapter == null ? 0 : mAdapter.getCount();
        if (mSelectedIndex >= mTotalCount) {
            mSelectedIndex = Math.max(0, mTotalCount - 1);
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView((View) title, lp);
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelectionPending = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (mSelectionPending) {
                mSelectionPending = false;
                for (int i = 0; i < mTotalCount; i++) {
                    IPagerTitleView title = titleAt(i);
                    if (title != null && i != mSelectedIndex) {
                        title.onDeselected(i, mTotalCount);
                    }
                }
                IPagerTitleView selected = titleAt(mSelectedIndex);
                if (selected != null) {
                    selected.onSelected(mSelectedIndex, mTotalCount);
                }
                if (mIndicator != null) {
                    mIndicator.onPageSelected(mSelectedIndex);
                }
            }
            onPageScrolled(mSelectedIndex, 0f, 0);
        }
    }

    /** Records where each title and its content sit. */
    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View view = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = view.getLeft();
            data.mTop = view.getTop();
            data.mRight = view.getRight();
            data.mBottom = view.getBottom();
            if (view instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) view;
                data.mContentLeft = measurable.getContentLeft();
                data.mContentTop = measurable.getContentTop();
                data.mContentRight = measurable.getContentRight();
                data.mContentBottom = measurable.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    /** The title view of page index, or null. */
    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View view = mTitleContainer.getChildAt(index);
        return view instanceof IPagerTitleView ? (IPagerTitleView) view : null;
    }

    /**
     * Passes the scroll to the indicator and tells the titles how far they have come in or gone
     * out: the page being left by the offset, the page coming in by the same amount, every other
     * page fully out.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = offsetSum;
        int next = position + 1;
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (positionOffset == 0f) {
                if (i == position) {
                    title.onEnter(i, mTotalCount, 1f, leftToRight);
                } else {
                    title.onLeave(i, mTotalCount, 1f, leftToRight);
                }
            } else if (i == position) {
                if (leftToRight) {
                    title.onLeave(i, mTotalCount, positionOffset, true);
                } else {
                    title.onEnter(i, mTotalCount, 1f - positionOffset, false);
                }
            } else if (i == next) {
                if (leftToRight) {
                    title.onEnter(i, mTotalCount, positionOffset, true);
                } else {
                    title.onLeave(i, mTotalCount, 1f - positionOffset, false);
                }
            } else {
                title.onLeave(i, mTotalCount, 1f, leftToRight);
            }
        }
    }

    /** Tells the old title it is deselected and the new one it is selected, and scrolls to it. */
    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        int old = mSelectedIndex;
        mSelectedIndex = position;
        if (old != position) {
            IPagerTitleView oldTitle = titleAt(old);
            if (oldTitle != null) {
                oldTitle.onDeselected(old, mTotalCount);
            }
        }
        IPagerTitleView title = titleAt(position);
        if (title != null) {
            title.onSelected(position, mTotalCount);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null && position >= 0 && position < mPositionDataList.size()) {
            PositionData data = mPositionDataList.get(position);
            mScrollView.smoothScrollTo(data.horizontalCenter() - mScrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
