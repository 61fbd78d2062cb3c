/*
 * A marker on a video timeline at one start time, such as a paster or subtitle. Its left margin
 * follows the timeline's scroll through VideoTimelineController.getSliderLeft.
 */
package com.nornelio.video.custom;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SliderViewContainer extends FrameLayout {

    private final VideoTimelineController controller;
    private final long startTimeMs;

    /**
     * Creates a marker at startTimeMs on the given timeline.
     */
    public SliderViewContainer(Context context, VideoTimelineController controller, long startTimeMs) {
        super(context);
        this.controller = controller;
        this.startTimeMs = startTimeMs;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** @return the time in milliseconds the marker stands at */
    public long getStartTimeMs() {
        return startTimeMs;
    }

    /**
     * Moves the marker to its time's place on the scrolled timeline.
     */
    public void refreshPosition() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = controller.getSliderLeft(this);
        requestLayout();
    }
}
