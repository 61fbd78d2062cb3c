/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the tab strip view. It shows one navigator and hands the pager's page events on to it.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Container of a pager navigator (such as CommonNavigator).
 */
public class MagicIndicator extends FrameLayout {

    private IPagerNavigator mNavigator;

    /** An empty indicator. */
    public MagicIndicator(Context context) {
        super(context);
    }

    /** An empty indicator inflated from a layout. */
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Passes a pager scroll to the navigator. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /** Passes a page selection to the navigator. */
    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    /** Passes a scroll state change to the navigator. */
    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    /** The navigator shown. */
    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    /** Shows navigator in place of the current one. */
    public void setNavigator(IPagerNavigator navigator) {
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        removeAllViews();
        if (mNavigator instanceof View) {
            addView((View) mNavigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mNavigator.onAttachToMagicIndicator();
        }
    }
}
