package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import livelistener.LivePkInfo;

/**
 * Base class for PK view holders, holding a LivePkInfo, a cover image and enabled and frozen flags
 * for subclasses.
 */
public abstract class LivePkBaseViewHolder extends com.nornelio.common.views.BaseView {

    protected LivePkInfo pkInfo;
    protected ImageView coverImage;
    protected boolean isEnabled,isFrozen;

    public LivePkBaseViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    public void setPkInfo(LivePkInfo pkInfo) {
        // Only the reference is stored; no view is refreshed here.
        this.pkInfo = pkInfo;
    }
}
