/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a title of a CommonNavigator, told when it is selected and how far it has scrolled in or out.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title view; implementations are Views.
 */
public interface IPagerTitleView {

    /** This title's page became the selected one. */
    void onSelected(int index, int totalCount);

    /** This title's page stopped being the selected one. */
    void onDeselected(int index, int totalCount);

    /** This title's page is leaving by leavePercent (0 to 1). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** This title's page is coming in by enterPercent (0 to 1). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
