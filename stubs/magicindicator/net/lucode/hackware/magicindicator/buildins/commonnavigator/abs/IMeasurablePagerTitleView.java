/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a title that tells where its content sits, so an indicator can wrap the content.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title view that knows the bounds of its content, in its parent's coordinates.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    /** Left edge of the content. */
    int getContentLeft();

    /** Top edge of the content. */
    int getContentTop();

    /** Right edge of the content. */
    int getContentRight();

    /** Bottom edge of the content. */
    int getContentBottom();
}
