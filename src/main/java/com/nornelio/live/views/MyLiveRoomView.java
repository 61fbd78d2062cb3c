/*
 * Shows the user's own room management hub, a static page of three buttons that open the admin,
 * muted-user and blacklisted-user list screens, each for the signed-in user's id.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAdminListActivity;
import com.nornelio.live.activity.LiveBlackActivity;
import com.nornelio.live.activity.LiveShutUpActivity;

/**
 * 直播间 - 我的房间 -直播间页面
 */
public class MyLiveRoomView extends BaseListPageView implements View.OnClickListener {

    public MyLiveRoomView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_my_live_room;
    }

    @Override
    public void initViews() {
        View adminButton = findView(R.id.btn_admin);
        adminButton.setOnClickListener(this);
        View mutedButton = findView(R.id.btn_user_shut_up);
        mutedButton.setOnClickListener(this);
        View blackButton = findView(R.id.btn_user_black);
        blackButton.setOnClickListener(this);
    }

    /**
     * Nothing to reload, because the page holds only fixed buttons and loads no list data.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_admin) {
            // All three screens receive the signed-in user's id from the app config, so each list
            // is keyed to that user.
            LiveAdminListActivity.start(mContext, CommonAppConfig.getInstance().getUserId());
        } else if (id == R.id.btn_user_shut_up) {
            LiveShutUpActivity.start(mContext, CommonAppConfig.getInstance().getUserId());
        } else if (id == R.id.btn_user_black) {
            LiveBlackActivity.start(mContext, CommonAppConfig.getInstance().getUserId());
        }
    }
}
