/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a one-line text title drawn in the selected colour while its page is selected and in the
 * normal colour otherwise.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;

import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A centred text title with a normal and a selected colour.
 */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {

    /** Colour while selected. */
    protected int mSelectedColor;
    /** Colour while not selected. */
    protected int mNormalColor;

    /** A title with 10 dp of padding either side. */
    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /** Left edge of the text, centred in the title. */
    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    /** Top edge of the text line, centred in the title. */
    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    /** Right edge of the text, centred in the title. */
    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    /** Bottom edge of the text line, centred in the title. */
    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    /** Width of the text as drawn. */
    private int textWidth() {
        CharSequence text = getText();
        return text == null ? 0 : (int) getPaint().measureText(text.toString());
    }

    /** Colour while selected. */
    public int getSelectedColor() {
        return mSelectedColor;
    }

    /** Sets the colour while selected. */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /** Colour while not selected. */
    public int getNormalColor() {
        return mNormalColor;
    }

    /** Sets the colour while not selected. */
    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
