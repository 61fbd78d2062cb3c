/*
 * The "video" tab of the anchor's pre-broadcast screen: the anchor enters a title, may switch the
 * location off and taps start. Start creates a normal video room (LiveApi.createLiveRoom with
 * type 0) and, on success, hands the room data to LiveAnchorActivity.initRoomFromJson, which puts
 * the anchor on air; a failure shows the server's message. The start button stays disabled while
 * the request runs. The close button leaves the screen, and the agreement link opens the live
 * agreement page.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveAnchorActivity;

import api.LiveApi;

public class LiveReadyVideoView extends LiveBeforeView implements View.OnClickListener {

    private EditText titleEdit;
    private TextView cityText;
    private ImageView locationImage;
    private TextView startButton;
    /** Whether the room shows the anchor's city. */
    private boolean locationEnabled = true;

    /** Creates the tab; the argument is the tab's index. */
    public LiveReadyVideoView(Context context, ViewGroup parentView, int index) {
        super(context, parentView, index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_ready_video;
    }

    @Override
    public void initViews() {
        titleEdit = (EditText) findView(R.id.edit_title);
        cityText = (TextView) findView(R.id.city);
        locationImage = (ImageView) findView(R.id.location_img);
        startButton = (TextView) findView(R.id.btn_start_live);
        findView(R.id.btn_close).setOnClickListener(this);
        findView(R.id.rl_btn_location).setOnClickListener(this);
        findView(R.id.tv_bottom).setOnClickListener(this);
        startButton.setOnClickListener(this);
        cityText.setText(CommonAppConfig.getInstance().getCity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            ((LiveAnchorActivity) mContext).onBackPressed();
        } else if (id == R.id.rl_btn_location) {
            locationEnabled = !locationEnabled;
            locationImage.setImageResource(locationEnabled ? R.mipmap.icon_live_location_able : R.mipmap.icon_live_location_enable);
            cityText.setText(locationEnabled ? CommonAppConfig.getInstance().getCity() : StringResources.getString(R.string.live_location_close));
        } else if (id == R.id.btn_start_live) {
            createRoom();
        } else if (id == R.id.tv_bottom) {
            if (liveInfo != null && liveInfo.getLiveGgreementUrl() != null) {
                WebViewActivity.open(mContext, liveInfo.getLiveGgreementUrl());
            }
        }
    }

    /** Creates the video room and puts the anchor on air. */
    private void createRoom() {
        final String title = titleEdit.getText().toString().trim();
        startButton.setEnabled(false);
        LiveApi.createLiveRoom(title, 0, locationEnabled, 0, new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                startButton.setEnabled(true);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                startButton.setEnabled(true);
                if (code == 0 && info != null && info.length > 0) {
                    ((LiveAnchorActivity) mContext).initRoomFromJson(info[0], 0, 0, title);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveApi.cancel("createLiveRoom");
    }
}
