/*
 * Turns a ViewPager's scroll callbacks into per-page listener events: onSelected, onDeselected,
 * and progress updates for pages moving in and out. selectedPages records which pages last got
 * onSelected (true) or onDeselected (false), and pageOffsets caches the last stored progress for
 * each page, so repeats are skipped. Call setPageCount first, because it sets the loop bound and
 * clears both caches. selectPage and setScrollState then supply the state that onPageScrolled and
 * the helpers check.
 */
package ui.pager;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.viewpager.widget.ViewPager;

public class PagerSelectionTracker {
    private int selectedPosition;
    private int lastPosition;
    /**
     * Previous position plus progress, compared with the new value to find the scroll direction.
     */
    private float lastOffset;
    private int scrollState;
    private SparseBooleanArray selectedPages = new SparseBooleanArray();
    private SparseArray<Float> pageOffsets = new SparseArray<>();
    private SelectionListener listener;
    private int pageCount;
    /**
     * When true, every progress update reaches the listener whatever page or state.
     */
    private boolean smoothMode;

    public interface SelectionListener {
        void onSelected(int index, int totalCount);

        void onOffsetIn(int index, int totalCount, float progress, boolean direction);

        void onDeselected(int index, int totalCount);

        void onOffsetOut(int index, int totalCount, float progress, boolean direction);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public int getScrollState() {
        return this.scrollState;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setScrollState(int state) {
        this.scrollState = state;
    }

    public void onPageScrolled(int position, float progress, int scrolledPixels) {

        // For example, position 2 with progress 0.25 gives 2.25; forward is true when this is not
        // below the previous value.
        float currentProgress = position + progress;
        boolean forward = this.lastOffset <= currentProgress;
        int adjacentIndex;
        // When idle, every other page is marked selected and forced
        // to 1.0, then the current page gets a forced leaving update at 1.0 and onDeselected.
        if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            int i;
            for (i = 0; i < this.pageCount; i++) {
                if (i != this.selectedPosition) {
                    if (!this.selectedPages.get(i)) {
                        notifySelected(i);
                    }
                    if (this.pageOffsets.get(i, Float.valueOf(0.0f)).floatValue() != 1.0f) {
                        notifyEntering(i, 1.0f, false, true);
                    }
                }
            }
            notifyLeaving(this.selectedPosition, 1.0f, false, true);
            notifyDeselected(this.selectedPosition);
        } else {
            if (currentProgress == this.lastOffset) {
                return;
            }

            adjacentIndex = position + 1;
            boolean oneTimeCall = true;

            // Landing exactly on a page while moving forward, such as 2.9 to 3.0, makes the
            // neighbour position - 1, and both updates below use 1 - 0 = 1.0.
            if (progress == 0 && forward) {
                adjacentIndex = position - 1;
                oneTimeCall = false;
            }

            for (int i = 0; i < this.pageCount; i++) {
                if (i != position && i != adjacentIndex && this.pageOffsets.get(i, 0.0f)
                        != 1.0) {
                    notifyEntering(i, 1.0f, forward, true);
                }
            }
            if (oneTimeCall) {
                // When the helpers' checks allow it, moving forward to 2.25 gives page 2
                // onOffsetOut 0.25 and page 3 onOffsetIn 0.25, stored as 0.75. Moving backward to
                // 2.25 gives page 3 onOffsetOut 0.75 and page 2 onOffsetIn 0.75.
                if (forward) {
                    notifyEntering(position, progress, true, false);
                    notifyLeaving(adjacentIndex, progress, true, false);
                } else {
                    notifyEntering(adjacentIndex, 1.0f - progress, false, false);
                    notifyLeaving(position, 1.0f - progress, false, false);
                }
            } else {
                notifyEntering(adjacentIndex, 1.0f - progress, true, false);
                notifyLeaving(position, 1.0f - progress, true, false);
            }
        }
        this.lastOffset = currentProgress;
    }

    /**
     * Keeps the previous selection in lastPosition for notifyEntering's check, sends onDeselected
     * for the new position, and sends onSelected to every other page not yet marked.
     */
    public void selectPage(int position) {
        this.lastPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyDeselected(position);
        for (int i = 0; i < this.pageCount; i++) {
            if (i != this.selectedPosition && !this.selectedPages.get(i)) {
                notifySelected(i);
            }
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSmoothMode(boolean smoothMode) {
        this.smoothMode = smoothMode;
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        this.selectedPages.clear();
        this.pageOffsets.clear();
    }

    private void notifySelected(int index) {
        if (this.listener != null) {
            this.listener.onSelected(index, this.pageCount);
        }
        this.selectedPages.put(index, true);
    }

    /**
     * Reports through onOffsetIn but stores 1 - progress, so a page reported at 1.0 is cached as
     * 0. Runs only in smooth mode, for the selected page, while dragging, or when forced.
     */
    private void notifyLeaving(int position, float progress, boolean direction, boolean isScrollState) {
        if (smoothMode || position == selectedPosition || scrollState == ViewPager.SCROLL_STATE_DRAGGING || isScrollState) {

            if (this.listener != null) {
                this.listener.onOffsetIn(position, this.pageCount, progress, direction);
            }

            pageOffsets.put(position, 1.0f - progress);
        }
    }

    /**
     * Reports through onOffsetOut and stores progress as given. It runs in the same cases as
     * notifyLeaving, using lastPosition in place of the selected page, and also for a direct
     * neighbour of the selection whose cached offset is not 1.0.
     */
    private void notifyEntering(int position, float progress, boolean direction, boolean isScrollState) {

        if (smoothMode || position == lastPosition || scrollState == ViewPager.SCROLL_STATE_DRAGGING || ((position == selectedPosition - 1 || position == selectedPosition + 1) && pageOffsets.get(position, 0f) != 1.0f) || isScrollState) {

            if (this.listener != null) {
                this.listener.onOffsetOut(position, this.pageCount, progress, direction);
            }

            pageOffsets.put(position, progress);
        }

    }

    private void notifyDeselected(int index) {
        if (this.listener != null) {
            this.listener.onDeselected(index, this.pageCount);
        }
        this.selectedPages.put(index, false);
    }
}
