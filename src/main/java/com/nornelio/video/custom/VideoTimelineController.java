/*
 * Keeps a thumbnail timeline and video time in step, and keeps overlay views lined up with the
 * timeline as it scrolls. The timeline is the RecyclerView inside a VideoProgressView. The
 * horizontal scroll offset is built up from onScrolled deltas, and time is that offset's share of
 * the total strip width times the duration. The screen centre acts as the playhead: overlay x
 * positions are half the screen width plus a time's pixel minus the offset. setProgressView must
 * be called before getTotalWidth, seekTo, setProgressBar or addRangeView, because they all read
 * progressView or recyclerView.
 */
package com.nornelio.video.custom;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoTimelineController {

    private Context context;
    /**
     * Half of this width is the fixed x position of the playhead on screen.
     */
    private float screenWidth;
    private float density;
    private int thumbWidth;
    private long durationMs;


    public VideoTimelineController(Context context, long durationMs) {
        this.context = context;
        this.durationMs = durationMs;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        density = displayMetrics.density;
        // Each thumbnail is 28 dp wide; at density 2.0 that is (int)(56 + 0.5) = 56 px.
        thumbWidth = dpToPx(28);
    }

    private void updateProgressMargin() {
        if (progressBar == null) {
            return;
        }
        // This cast throws unless the bar's parent gives it margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
        // At offset 0 the bar starts at screen centre, and it moves left as the strip scrolls.
        layoutParams.leftMargin = getCenterOffset();
        progressBar.requestLayout();
    }

    private int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (density * dp + 0.5f);
    }

    /**
     * Zero means the width is not computed yet, so a strip with zero thumbnails is recomputed on
     * every call.
     */
    private float cachedTotalWidth;
    public float getTotalWidth() {
        if (cachedTotalWidth == 0) {
            // This needs progressView to be set already, and it is read only on the first nonzero
            // computation.
            thumbnailCount = progressView.getThumbnailCount();
            cachedTotalWidth = thumbnailCount * thumbWidth;
        }
        return cachedTotalWidth;
    }

    private int thumbnailCount;

    public long getDurationMs() {
        return durationMs;
    }

    private long currentTimeMs;

    /**
     * Scrolls by the gap between the target pixel and the current offset; scrollOffset itself
     * changes later, in onScrolled.
     */
    public void seekTo(long timeMs) {
        currentTimeMs = timeMs;
        // With 10000 ms, 20 thumbnails of 56 px (1120 px) and offset 100, seekTo(5000) gives pixel
        // 560 and scrolls by 460.
        float pixel = timeMs * 1f / durationMs * getTotalWidth();
        float offset = pixel - scrollOffset;
        // The int cast drops the fractional pixel, so the final offset can fall short of the
        // target by less than one pixel.
        recyclerView.scrollBy((int) offset, 0);
    }


    private boolean userTouching;
    /**
     * A one-shot flag: the next onScrolled that sees it reports onTimeChanged and then clears it.
     */
    private boolean seekRequested;


    public void setSeekRequested(boolean seekRequested) {
        this.seekRequested = seekRequested;
    }

    private RecyclerView recyclerView;


    public void setListener(TimelineListener listener) {
        this.listener = listener;
    }

    private TimelineListener listener;
    private VideoProgressView progressView;


    public void setProgressView(VideoProgressView progressView) {
        this.progressView = progressView;
        recyclerView = progressView.getRecyclerView();
        // Only tracks whether a finger is down; returning false lets the RecyclerView still handle
        // the scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        userTouching = false;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        userTouching = true;
                        break;
                }
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the last computed time is reported and every overlay is
                // realigned.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (listener != null) {
                        listener.onScrollStopped(currentTimeMs);
                    }
                    if (rangeViews != null && rangeViews.size() > 0) {
                        for (RangeSliderViewContainer rangeView : rangeViews) {
                            rangeView.updatePosition();
                        }
                    }
                    if (progressBar != null) {
                        progressBar.setCurPosition(scrollOffset);
                        updateProgressMargin();
                    }

                    if (sliderViews != null && sliderViews.size() > 0) {
                        for (SliderViewContainer sliderView : sliderViews) {
                            sliderView.refreshPosition();
                        }
                    }
                }
                // The state is saved after handling so onScrolled can tell a fling (SETTLING) from
                // a programmatic scroll.
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // This is the only place scrollOffset changes, so it counts all scrolling since
                // the listener was attached.
                scrollOffset += dx;
                // Offset 280 of 1120 px over 10000 ms gives 2500 ms.
                long time = (long) ((scrollOffset / getTotalWidth()) * durationMs);
                // Only report time changes caused by the user, a requested seek or a fling
                if (userTouching || seekRequested || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    seekRequested = false;
                    if (listener != null) {
                        listener.onTimeChanged(time);
                    }
                }
                // Updated even when nothing is reported, so getCurrentTimeMs also follows
                // programmatic scrolls.
                currentTimeMs = time;

                if (rangeViews != null && rangeViews.size() > 0) {
                    for (RangeSliderViewContainer rangeView : rangeViews) {
                        rangeView.updatePosition();
                    }
                }
                if (progressBar != null) {
                    progressBar.setCurPosition(scrollOffset);
                    updateProgressMargin();
                }
                if (sliderViews != null && sliderViews.size() > 0) {
                    for (SliderViewContainer sliderView : sliderViews) {
                        sliderView.refreshPosition();
                    }
                }
            }


        });

    }

    private List<RangeSliderViewContainer> rangeViews;

    private float scrollOffset;
    private int scrollState;

    public interface TimelineListener {
        void onTimeChanged(long timeMs);

        void onScrollStopped(long currentTimeMs);
    }

    private ColorfulProgress progressBar;

    public void setProgressBar(ColorfulProgress progressBar) {
        if (progressBar == null) {
            return;
        }
        // The bar gets this controller before it is added to the parent.
        progressBar.setVideoProgressController(this);
        this.progressBar = progressBar;
        // Overlays go into the progress view's parent, so they share its coordinate space.
        progressView.getParentView().addView(progressBar);
        // Posted so the first margin update runs on a later UI-thread pass, after addView has
        // returned.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                updateProgressMargin();
            }
        });
    }

    public void addRangeView(RangeSliderViewContainer rangeView) {
        if (rangeView == null) {
            return;
        }

        if (rangeViews == null) {
            rangeViews = new ArrayList<>();
        }
        // No duplicate check: a view added twice is updated twice per scroll.
        rangeViews.add(rangeView);
        progressView.getParentView().addView(rangeView);

        rangeView.post(new Runnable() {
            @Override
            public void run() {
                rangeView.updatePosition();
            }
        });
    }

    int getCenterOffset() {
        // With a 1080 px screen and offset 100 this is 440.
        return (int) (screenWidth / 2 - scrollOffset);
    }

    int getSliderLeft(SliderViewContainer sliderViewContainer) {
        return (int) (screenWidth / 2 + timeToPixel(sliderViewContainer.getStartTimeMs()) - scrollOffset);
    }

    int getRangeLeft(RangeSliderViewContainer rangeSliderViewContainer) {
        // Subtracting the start view's measured width puts that view's right edge at the start
        // time's pixel; before measurement that width is 0.
        return (int) (screenWidth / 2 - rangeSliderViewContainer.getStartView().getMeasuredWidth() + timeToPixel(rangeSliderViewContainer.getStartTimeUs()) - scrollOffset);
    }

    long pixelToTime(float pixel) {
        // The inverse of timeToPixel, truncated toward zero.
        float progress = pixel / getTotalWidth();
        return (long) (durationMs * progress);
    }

    public int timeToPixel(long timeMs) {
        // 2500 ms of 10000 ms gives 0.25 × 1120 = 280 px.
        float progress = timeMs * 1f / durationMs;
        return (int) (progress * getTotalWidth());
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }


    private List<SliderViewContainer> sliderViews;


}
