/*
 * Abstract base for the view shown in the live room before the stream starts. It keeps the
 * LiveBeforeBean passed to setLiveInfo for subclasses to render; a tap on the page's background
 * hides the keyboard (dismissPanel), dismiss takes the page away and isAlive tells whether its
 * screen still lives.
 */
package com.nornelio.live.views;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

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

    /**
     * A tap on the page's background: the soft keyboard of the page's inputs goes away.
     */
    protected void dismissPanel() {
        if (mContentView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mContentView.getWindowToken(), 0);
        }
    }

    /**
     * Takes the page off the screen.
     */
    protected void dismiss() {
        removeFromParent();
    }

    /**
     * False once the screen holding the page is finishing or destroyed.
     */
    protected boolean isAlive() {
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return mContext != null;
    }

}
