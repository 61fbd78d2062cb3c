/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the mark under the titles of a CommonNavigator that follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * An indicator; implementations are Views.
 */
public interface IPagerIndicator {

    /** The pager scrolled; position is the left page, positionOffset how far toward the next. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The pager selected the page at position. */
    void onPageSelected(int position);

    /** The pager's scroll state changed. */
    void onPageScrollStateChanged(int state);

    /** The titles' positions, one per page, after each layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
