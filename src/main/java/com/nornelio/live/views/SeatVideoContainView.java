/*
 * A RelativeLayout that keeps the Context from whichever constructor ran in a protected field for
 * subclasses. It also stores a CDN URL list and a MultiViewListener handed in through setters. The
 * list is kept by reference, so later changes by the caller show through.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.List;

import listener.MultiViewListener;

public class SeatVideoContainView extends RelativeLayout {

    private List<String> cdnUrls;
    private int selectedIndex = -1;
    private MultiViewListener handler;
    protected Context context;

    public SeatVideoContainView(Context context) {
        super(context);
        this.context = context;
    }

    public SeatVideoContainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SeatVideoContainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setCdnUrls(List<String> cdnUrls) {
        this.cdnUrls = cdnUrls;
    }

    public void setHandler(MultiViewListener handler) {
        this.handler = handler;
    }
}
