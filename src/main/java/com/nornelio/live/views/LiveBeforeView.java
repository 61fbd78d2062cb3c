/*
 * Abstract base for the view shown in the live room before the stream starts. It only keeps the
 * LiveBeforeBean passed to setLiveInfo for subclasses to render.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import com.nornelio.common.views.BaseView;
import com.nornelio.live.bean.LiveBeforeBean;

/**
 * 直播间内开播前  抽象类
 */

public abstract class LiveBeforeView extends BaseView {
    protected LiveBeforeBean liveInfo;

    public void setLiveInfo(LiveBeforeBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    public LiveBeforeView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public LiveBeforeView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

}
