/*
 * The played part of a video timeline, drawn as a bar from the start of the strip to the
 * playhead. VideoTimelineController keeps its left margin at the strip start and passes the
 * scroll offset as the current position, so the bar's width follows playback.
 */
package com.nornelio.video.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ColorfulProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VideoTimelineController controller;
    private float curPosition;

    public ColorfulProgress(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#80FF3D7F"));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Binds the bar to the timeline whose total width bounds it.
     */
    public void setVideoProgressController(VideoTimelineController controller) {
        this.controller = controller;
    }

    /**
     * Sets the playhead position in pixels from the strip start and redraws.
     */
    public void setCurPosition(float curPosition) {
        this.curPosition = curPosition;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = controller == null ? 0 : (int) controller.getTotalWidth();
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, curPosition, getHeight(), paint);
    }
}
