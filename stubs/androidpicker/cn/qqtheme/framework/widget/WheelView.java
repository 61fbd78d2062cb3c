/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry serves: a wheel that
 * shows a column of items with the selected one in the middle between two divider lines.
 * Dragging it up or down moves the selection one item per item height; when the finger lifts,
 * the wheel settles on the item in the middle and tells its OnItemSelectListener.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items.
 */
public class WheelView extends View {

    /** Told which item the wheel settled on after the user moved it. */
    public interface OnItemSelectListener {
        /** The item at selectedIndex is now in the middle. */
        void onSelected(int selectedIndex);
    }

    /** The look of the two lines around the selected item. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private float ratio = 1f;

        /** Sets the line colour. */
        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        /** Sets the share of the wheel's width the lines span, from 0 to 1, centred. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = Math.max(0f, Math.min(1f, ratio));
            return this;
        }
    }

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener onItemSelectListener;
    private int selectedIndex;
    private int textColorNormal = 0xFFBBBBBB;
    private int textColorFocus = 0xFF0288CE;
    private boolean cycleDisable = true;
    private int gravity = Gravity.CENTER;
    private int textPadding;
    private boolean useWeight;
    private int visibleItemCount = 5;
    private float dragOffset;
    private float lastTouchY;

    /** A wheel with no items. */
    public WheelView(Context context) {
        this(context, null);
    }

    /** A wheel inflated from a layout. */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    /** Shows items, each by its toString, and selects the first. */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            for (Object item : list) {
                items.add(String.valueOf(item));
            }
        }
        selectedIndex = 0;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    /** Moves the selection to index (kept within the items); the listener is not told. */
    public void setSelectedIndex(int index) {
        if (items.isEmpty()) {
            selectedIndex = 0;
        } else {
            selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        }
        dragOffset = 0;
        invalidate();
    }

    /** The index of the item in the middle. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Sets the listener told when the user settles the wheel on an item. */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /** Sets the text size in sp. */
    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Sets the colour of the other items and of the selected one. */
    public void setTextColor(int normalColor, int focusColor) {
        textColorNormal = normalColor;
        textColorFocus = focusColor;
        invalidate();
    }

    /** With true, the items stop at the ends; with false, the last item is followed by the first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        invalidate();
    }

    /** Sets the horizontal alignment of the text (Gravity.LEFT, CENTER or RIGHT). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Sets the space in pixels kept on either side of the text. */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        requestLayout();
        invalidate();
    }

    /** With true, the wheel takes all the width its parent gives instead of its widest item's. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        requestLayout();
    }

    /** Sets how many items show at once (made odd, so one is in the middle). */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    /** Sets the look of the divider lines. */
    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
        invalidate();
    }

    /** Height of one item: twice the text size. */
    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = 0;
        for (String item : items) {
            wanted = Math.max(wanted, (int) paint.measureText(item));
        }
        wanted += 2 * textPadding + getPaddingLeft() + getPaddingRight();
        int width = useWeight && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(wanted, widthMeasureSpec);
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (cycleDisable) {
                if (index < 0 || index >= items.size()) {
                    continue;
                }
            } else {
                index = ((index % items.size()) + items.size()) % items.size();
            }
            String text = items.get(index);
            float y = centerY + i * itemHeight + dragOffset;
            paint.setColor(i == 0 ? textColorFocus : textColorNormal);
            canvas.drawText(text, textX(text), y + baselineShift, paint);
        }
        float lineWidth = getWidth() * dividerConfig.ratio;
        float left = (getWidth() - lineWidth) / 2;
        dividerPaint.setColor(dividerConfig.color);
        canvas.drawLine(left, centerY - itemHeight / 2, left + lineWidth, centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2, left + lineWidth, centerY + itemHeight / 2, dividerPaint);
    }

    /** The x where text starts, for the alignment. */
    private float textX(String text) {
        float width = paint.measureText(text);
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            return getPaddingLeft() + textPadding;
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            return getWidth() - getPaddingRight() - textPadding - width;
        }
        return (getWidth() - width) / 2;
    }

    /** Moves the selection with the finger and settles on the middle item when it lifts. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                float itemHeight = itemHeight();
                while (dragOffset > itemHeight / 2 && canMove(-1)) {
                    selectedIndex = step(-1);
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && canMove(1)) {
                    selectedIndex = step(1);
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(selectedIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Whether the selection can move by delta (1 or -1). */
    private boolean canMove(int delta) {
        if (!cycleDisable) {
            return true;
        }
        int index = selectedIndex + delta;
        return index >= 0 && index < items.size();
    }

    /** The index delta items away from the selection, wrapping when cycling. */
    private int step(int delta) {
        int index = selectedIndex + delta;
        if (!cycleDisable) {
            index = ((index % items.size()) + items.size()) % items.size();
        }
        return index;
    }
}
