/*
 * A range on a video timeline, such as a cut or an effect span: a start handle followed by the
 * range body. Its left margin puts the end of the start handle at the range's start time on the
 * scrolled timeline, through VideoTimelineController.getRangeLeft.
 */
package com.nornelio.video.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class RangeSliderViewContainer extends LinearLayout {

    private final VideoTimelineController controller;
    private final long startTimeUs;
    private final View startView;

    /**
     * Creates a range starting at startTimeUs on the given timeline, with a start handle of
     * handleWidth pixels.
     */
    public RangeSliderViewContainer(Context context, VideoTimelineController controller, long startTimeUs, int handleWidth) {
        super(context);
        this.controller = controller;
        this.startTimeUs = startTimeUs;
        setOrientation(HORIZONTAL);
        startView = new View(context);
        addView(startView, new LayoutParams(handleWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** @return the start time of the range */
    public long getStartTimeUs() {
        return startTimeUs;
    }

    /** @return the start handle, whose width is left of the start time */
    public View getStartView() {
        return startView;
    }

    /**
     * Moves the range to its start time's place on the scrolled timeline.
     */
    public void updatePosition() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = controller.getRangeLeft(this);
        requestLayout();
    }
}
