/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a text title whose colour blends between the normal and the selected colour as its page
 * scrolls in and out.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A SimplePagerTitleView whose colour follows the scroll.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    /** A colour-blending title. */
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /** Blends from the selected toward the normal colour. */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    /** Blends from the normal toward the selected colour. */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

    /** The colour is set by onEnter. */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    /** The colour is set by onLeave. */
    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
