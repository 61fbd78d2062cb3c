/*
 * Hosts a FollowVideoHolder in a FrameLayout and starts the follow list as soon as the screen is
 * built. playLive enters a room through a LiveEnterPresenter created on first use, and onDestroy
 * reports the room charge and then tears the holder down.
 */
package com.nornelio.main.activity;

import android.widget.FrameLayout;

import com.nornelio.common.base.BaseMvpActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.presenter.LiveEnterPresenter;
import com.nornelio.main.views.FollowVideoHolder;

import mvp.MvpPresenter;

public class AttentionLiveActivity extends BaseMvpActivity {
    private FrameLayout mLiveRootFl;
    private LiveEnterPresenter mLiveEnterPresenter;
    FollowVideoHolder mLiveHolder;

    /**
     * 观众播放视频
     */
    public void playLive(LiveBean newLiveBean, String pull, int position) {
        // The presenter is created on the first playLive call and reused for later rooms.
        if (mLiveEnterPresenter == null) {
            mLiveEnterPresenter = new LiveEnterPresenter(activityContext);
        }
        mLiveEnterPresenter.setRoomAndEnter(newLiveBean, pull, position);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The charge is reported only if a room was entered during this screen's life.
        if (mLiveEnterPresenter != null) {
            mLiveEnterPresenter.reportRoomCharge();
        }
        if (mLiveHolder != null) {
            // Teardown runs in a fixed order: cancel requests, detach views, release resources.
            // The field is then set to null so the holder is not used again.
            mLiveHolder.onCancelRequests();
            mLiveHolder.removeFromParent();
            mLiveHolder.release();

            mLiveHolder = null;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_attention_live;
    }

    @Override
    protected void afterInit() {
        mLiveRootFl = findViewById(R.id.attention_live_root_fl);
        mLiveHolder = new FollowVideoHolder(activityContext, mLiveRootFl);
        // The holder needs initViews before loadFollowList and onShow.
        mLiveHolder.addToParent();
        mLiveHolder.loadData();
        mLiveHolder.onShow();
    }

    @Override
    public MvpPresenter getPresenter() {
        return null;
    }
}
