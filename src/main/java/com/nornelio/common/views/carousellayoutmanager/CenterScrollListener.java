/*
 * Snaps a carousel back to the centre once a user scroll ends. It remembers whether the
 * RecyclerView was dragged or flung since the last correction. On the next idle state it asks the
 * CarouselLayoutManager for the offset to the centre and smooth-scrolls by that amount along the
 * manager's orientation.
 */
package com.nornelio.common.views.carousellayoutmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 中间修正滚动类
 */

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True when no correction is pending; it starts true, so an idle event before any drag does
     * nothing.
     */
    private boolean settled = true;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers have no centring offset, so the flag is reset and nothing scrolls.
        if (!(layoutManager instanceof CarouselLayoutManager)) {
            settled = true;
            return;
        }
        CarouselLayoutManager layoutMgr = (CarouselLayoutManager) layoutManager;

        if (!settled && RecyclerView.SCROLL_STATE_IDLE == newState) {
            int dx = layoutMgr.getOffsetToCenter();
            if (layoutMgr.getOrientation() == RecyclerView.HORIZONTAL) {
                recyclerView.smoothScrollBy(dx, 0);
            } else {
                recyclerView.smoothScrollBy(0, dx);
            }
            settled = true;
        }

        if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
            settled = false;
        }
    }
}
