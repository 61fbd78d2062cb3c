/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * what a MagicIndicator shows and passes the pager's page events to.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * The navigator shown inside a MagicIndicator.
 */
public interface IPagerNavigator {

    /** Called when the indicator starts showing this navigator; builds its views. */
    void onAttachToMagicIndicator();

    /** Called when the indicator stops showing this navigator. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the titles and the indicator from the adapter. */
    void notifyDataSetChanged();

    /** The pager scrolled; position is the left page, positionOffset how far toward the next. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The pager selected the page at position. */
    void onPageSelected(int position);

    /** The pager's scroll state changed (ViewPager.SCROLL_STATE_*). */
    void onPageScrollStateChanged(int state);
}
