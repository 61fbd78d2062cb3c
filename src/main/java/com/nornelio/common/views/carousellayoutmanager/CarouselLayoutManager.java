/*
 * Lays the items of a RecyclerView out as a carousel: the item at the centre at full size, its
 * neighbours (up to maxVisibleItems on each side) beside it, shaped by the ItemTransformer; the
 * list scrolls by whole or partial items and, as a circle, wraps around. The listener hears when
 * another item reaches the centre.
 */
package com.nornelio.common.views.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    private final int orientation;
    private final boolean circleLayout;
    private int maxVisibleItems = 2;
    private ItemTransformer childTransformer;
    private OnCenterChangedListener centerChangedListener;
    /** Scroll position in pixels: the centre item times the item size, plus the part scrolled past it. */
    private int scrollOffset;
    private int itemWidth;
    private int itemHeight;
    private int lastCenter = -1;
    private int pendingPosition = RecyclerView.NO_POSITION;

    /**
     * @param orientation  RecyclerView.HORIZONTAL or VERTICAL
     * @param circleLayout whether the list wraps around
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    /** The direction the carousel scrolls in. */
    public int getOrientation() {
        return orientation;
    }

    /** How many items show on each side of the centre one. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    /** Shapes each item by its distance from the centre. */
    public void setChildTransformer(ItemTransformer transformer) {
        this.childTransformer = transformer;
        requestLayout();
    }

    /** Told when another item reaches the centre. */
    public void setOnCenterChangedListener(OnCenterChangedListener listener) {
        this.centerChangedListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int itemSize() {
        return Math.max(1, orientation == RecyclerView.HORIZONTAL ? itemWidth : itemHeight);
    }

    private int normalized(int position, int count) {
        if (count == 0) {
            return 0;
        }
        int p = position % count;
        return p < 0 ? p + count : p;
    }

    /** The adapter position of the item nearest the centre. */
    public int getCenterItemPosition() {
        int count = getItemCount();
        if (count == 0) {
            return RecyclerView.NO_POSITION;
        }
        int center = Math.round(scrollOffset / (float) itemSize());
        return circleLayout ? normalized(center, count) : Math.max(0, Math.min(count - 1, center));
    }

    /** Pixels to scroll so that the nearest item sits exactly at the centre. */
    public int getOffsetToCenter() {
        int size = itemSize();
        int center = Math.round(scrollOffset / (float) size);
        return center * size - scrollOffset;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemWidth == 0 || itemHeight == 0) {
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureChildWithMargins(probe, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(probe);
            itemHeight = getDecoratedMeasuredHeight(probe);
            removeAndRecycleView(probe, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition * itemSize();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        fill(recycler, count);
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        int size = itemSize();
        float centerPos = scrollOffset / (float) size;
        int first = (int) Math.floor(centerPos) - maxVisibleItems;
        int last = (int) Math.ceil(centerPos) + maxVisibleItems;
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        for (int i = first; i <= last; i++) {
            if (!circleLayout && (i < 0 || i >= count)) {
                continue;
            }
            View child = recycler.getViewForPosition(normalized(i, count));
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float diff = i - centerPos;
            int left;
            int top;
            if (orientation == RecyclerView.HORIZONTAL) {
                left = (int) (centerX - itemWidth / 2f + diff * itemWidth);
                top = centerY - itemHeight / 2;
            } else {
                left = centerX - itemWidth / 2;
                top = (int) (centerY - itemHeight / 2f + diff * itemHeight);
            }
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + itemHeight);
            if (childTransformer != null) {
                ChildTransform t = childTransformer.transformChild(child, diff, orientation);
                child.setScaleX(t.scaleX);
                child.setScaleY(t.scaleY);
                child.setTranslationX(t.translateX);
                child.setTranslationY(t.translateY);
            }
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            removeAndRecycleView(holder.itemView, recycler);
        }
        int center = getCenterItemPosition();
        if (center != lastCenter) {
            lastCenter = center;
            if (centerChangedListener != null) {
                centerChangedListener.onCenterChanged(center);
            }
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || delta == 0) {
            return 0;
        }
        int target = scrollOffset + delta;
        if (!circleLayout) {
            target = Math.max(0, Math.min((count - 1) * itemSize(), target));
        }
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, count);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final int size = itemSize();
        final int centerNow = Math.round(scrollOffset / (float) size);
        final int count = getItemCount();
        int steps = position - normalized(centerNow, Math.max(count, 1));
        if (circleLayout && count > 0 && Math.abs(steps) > count / 2) {
            steps -= Integer.signum(steps) * count;
        }
        final int distance = (centerNow + steps) * size - scrollOffset;
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                return orientation == RecyclerView.HORIZONTAL ? -distance : 0;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                return orientation == RecyclerView.VERTICAL ? -distance : 0;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** Shapes an item by its distance from the centre. */
    public abstract static class ItemTransformer {
        /**
         * The transform of the child.
         *
         * @param itemPositionToCenterDiff how many items it is from the centre (negative: before)
         * @param orientation              the carousel's orientation
         */
        public abstract ChildTransform transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }

    /** Told when another item reaches the centre. */
    public interface OnCenterChangedListener {
        /** The adapter position now at the centre. */
        void onCenterChanged(int position);
    }
}
