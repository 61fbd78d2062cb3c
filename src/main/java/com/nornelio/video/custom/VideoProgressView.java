/*
 * The thumbnail strip of a video timeline: a horizontal RecyclerView inside a FrameLayout. The
 * frame is the parent to which VideoTimelineController adds the progress bar and the range
 * overlays, and the number of thumbnails sets the strip's total width.
 */
package com.nornelio.video.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VideoProgressView extends FrameLayout {

    private final RecyclerView recyclerView;

    public VideoProgressView(Context context) {
        this(context, null);
    }

    public VideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** @return the horizontal list of thumbnails */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** @return the view that holds the strip and its overlays */
    public ViewGroup getParentView() {
        return this;
    }

    /** @return the number of thumbnails in the strip, 0 while it has no adapter */
    public int getThumbnailCount() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
