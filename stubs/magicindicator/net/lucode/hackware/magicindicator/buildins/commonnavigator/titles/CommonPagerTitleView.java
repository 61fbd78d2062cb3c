/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a title made of any content view; its page events go to an OnPagerTitleChangeListener.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A title that holds one content view and reports its page events to a listener.
 */
public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    private OnPagerTitleChangeListener mOnPagerTitleChangeListener;

    /** The page events of a CommonPagerTitleView. */
    public interface OnPagerTitleChangeListener {

        /** The title's page became selected. */
        void onSelected(int index, int totalCount);

        /** The title's page stopped being selected. */
        void onDeselected(int index, int totalCount);

        /** The title's page is leaving by leavePercent (0 to 1). */
        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        /** The title's page is coming in by enterPercent (0 to 1). */
        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    /** An empty title; give it content with setContentView. */
    public CommonPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    /** The title's own bounds. */
    @Override
    public int getContentLeft() {
        return getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getRight();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }

    /**
     * Shows contentView, wrapping its content in FrameLayout.LayoutParams that the caller may
     * adjust (gravity, margins).
     */
    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Inflates layoutId and shows it with the layout params it declares. */
    public void setContentView(int layoutId) {
        removeAllViews();
        View child = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(child);
    }

    /** The listener of page events. */
    public OnPagerTitleChangeListener getOnPagerTitleChangeListener() {
        return mOnPagerTitleChangeListener;
    }

    /** Sets the listener of page events. */
    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        mOnPagerTitleChangeListener = onPagerTitleChangeListener;
    }
}
