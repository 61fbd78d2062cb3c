/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * where one title sits in the navigator, and where its content (such as its text) sits.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * The bounds of a title and of its content, in the navigator's coordinates.
 */
public class PositionData {
    /** Title bounds. */
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    /** Content bounds. */
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    /** Width of the title. */
    public int width() {
        return mRight - mLeft;
    }

    /** Height of the title. */
    public int height() {
        return mBottom - mTop;
    }

    /** Width of the content. */
    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    /** Height of the content. */
    public int contentHeight() {
        return mContentBottom - mContentTop;
    }

    /** Horizontal centre of the title. */
    public int horizontalCenter() {
        return mLeft + width() / 2;
    }

    /** Vertical centre of the title. */
    public int verticalCenter() {
        return mTop + height() / 2;
    }
}
