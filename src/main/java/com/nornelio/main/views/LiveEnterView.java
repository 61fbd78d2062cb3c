/*
 * Base for views that open live rooms. enterLiveAt sends a LiveBean to MainActivity.enterLiveRoom,
 * to AttentionLiveActivity.playLive, or, from any other context, to LiveAudienceActivity.launch.
 * The class also keeps a shown flag and a one-shot first-load flag that subclasses use to load
 * data only once.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

import com.nornelio.common.views.BaseView;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.activity.AttentionLiveActivity;
import com.nornelio.main.activity.MainActivity;

public abstract class LiveEnterView extends BaseView {

    protected boolean firstLoad = true;
    /**
     * Returns true exactly once, on the first call, and false on every call after that.
     */
    protected boolean consumeFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            return true;
        }
        return false;
    }

    private boolean shown;

    public LiveEnterView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public LiveEnterView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /** Called when the tab of this page is tapped while the page already shows; nothing by default. */
    public void onReselected() {
    }

    /** Cancels the requests this page has sent, by their tags; nothing by default. */
    public void onCancelRequests() {
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void enterLive(LiveBean liveBean, String from, int type) {
        // Same as enterLiveAt with position 0.
        enterLiveAt(liveBean, from, type, 0);
    }

    public void enterLiveAt(final LiveBean liveBean, String from, int type, int position) {
        // The position is passed on only to MainActivity; the other two routes drop it.
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).enterLiveRoom(liveBean, from, type, position);
        } else if (mContext instanceof AttentionLiveActivity) {
            ((AttentionLiveActivity) mContext).playLive(liveBean, from, type);
        } else {
            LiveAudienceActivity.launch(mContext, liveBean, 0, 0, from, type, 0);
        }
    }
}
