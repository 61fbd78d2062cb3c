/*
 * Adds a one-shot first-run flag to the base view for live room screens.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import com.nornelio.common.views.BaseView;

/**
 * 直播间 - 视图基类
 */
public abstract class LiveBaseView extends BaseView {

    protected boolean firstRun = true;

    public LiveBaseView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * Returns true on the first call for each instance and false on every call after it.
     */
    protected boolean checkFirstRun() {
        if (firstRun) {
            firstRun = false;
            return true;
        }
        return false;
    }
}
