/*
 * Builds the pre-broadcast screen for a multi-guest live room, where the anchor enters a title,
 * picks a seat count of 4, 6 or 9, toggles location, opens beauty settings or switches camera,
 * then starts. initView wires the views and sets the defaults of four seats and location on, and
 * setLiveInfo fills in the default channel. The start button leads through shareAndCreateRoom to
 * createRoom, which calls LiveApi.createLiveRoom and on success hands the returned room data to
 * the hosting LiveAnchorActivity. The host context is cast to LiveAnchorActivity, and for sharing
 * to LiveActivity, so it must be both.
 */
package com.nornelio.live.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.login.share.mob.MobCallback;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAnchorActivity;
import com.nornelio.live.adapter.LiveReadyShareAdapter;
import com.nornelio.live.bean.LiveBeforeBean;
import com.nornelio.live.dialog.FUBeautyDialogFragment;
import app.imageloader.ImageLoader;
import api.LiveApi;

/**
 * 多人连麦直播间开播
 */
public class LiveReadyMultiHolder extends LiveBeforeView implements View.OnClickListener {

    /**
     * Its trimmed text is used both as the share text and as the room title sent to
     * createLiveRoom.
     */
    private EditText editTitle;
    private RecyclerView recyclerView;
    private LiveReadyShareAdapter shareAdapter;
    private TextView cityText;
    private ImageView locationImage;
    private TextView startLiveButton;


    private RadioGroup peopleGroup;
    private RadioButton fourPeopleButton;
    private RadioButton sixPeopleButton;
    private RadioButton ninePeopleButton;


    /**
     * Starts true in initView, is flipped only by toggleLocation and is sent with the create
     * request.
     */
    private boolean locationEnabled;//位置开关
    /**
     * Only ever 4, 6 or 9, with 4 as the default; the same value goes to createLiveRoom,
     * setLiveGroup and initRoomFromJson.
     */
    private int peopleCount;//连麦人数


    /**
     * Loaded once in initView and retinted in place on each seat selection, so every tint change
     * acts on these same three objects.
     */
    private Drawable fourPeopleIcon;
    private Drawable sixPeopleIcon;
    private Drawable ninePeopleIcon;

    public LiveReadyMultiHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_ready_multi;
    }


    @Override
    public void initView() {
        editTitle = (EditText) findView(R.id.edit_title);
        cityText = (TextView) findView(R.id.city);
        locationImage = (ImageView) findView(R.id.location_img);
        startLiveButton = (TextView) findView(R.id.btn_start_live);
        peopleGroup = (RadioGroup) findView(R.id.rg_people);
        fourPeopleButton = (RadioButton) findView(R.id.rg_people_four);
        sixPeopleButton = (RadioButton) findView(R.id.rg_people_six);
        ninePeopleButton = (RadioButton) findView(R.id.rg_people_nine);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        shareAdapter = new LiveReadyShareAdapter(mContext);
        recyclerView.setAdapter(shareAdapter);
        // The city label shows the configured city; when that city is empty the whole location
        // button is hidden, so the location cannot be toggled.
        cityText.setText(CommonAppConfig.getInstance().getCity());

        if (TextUtils.isEmpty(CommonAppConfig.getInstance().getCity())) {
            findView(R.id.rl_btn_location).setVisibility(View.GONE);
        }
        // Location is on by default, which matches the icon and city text shown before any toggle.
        locationEnabled = true;
        startLiveButton.setOnClickListener(this);
        findView(R.id.rl_holder).setOnClickListener(this);
        findView(R.id.change_camera_image).setOnClickListener(this);
        findView(R.id.rl_btn_location).setOnClickListener(this);
        findView(R.id.btn_close).setOnClickListener(this);
        findView(R.id.btn_beauty).setOnClickListener(this);

        fourPeopleIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_multi_four);
        sixPeopleIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_multi_six);
        ninePeopleIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_multi_nine);


        // The selected option gets a solid white icon and the other two get half-opacity white;
        // all three icons are then set again as top drawables on their buttons.
        peopleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rg_people_four) {
                    peopleCount = 4;
                    fourPeopleIcon.setTint(Color.WHITE);
                    sixPeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
                    ninePeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
                } else if (checkedId == R.id.rg_people_six) {
                    peopleCount = 6;
                    fourPeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
                    sixPeopleIcon.setTint(Color.WHITE);
                    ninePeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
                } else if (checkedId == R.id.rg_people_nine) {
                    peopleCount = 9;
                    fourPeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
                    sixPeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
                    ninePeopleIcon.setTint(Color.WHITE);
                }

                fourPeopleButton.setCompoundDrawablesWithIntrinsicBounds(null, fourPeopleIcon, null, null);
                sixPeopleButton.setCompoundDrawablesWithIntrinsicBounds(null, sixPeopleIcon, null, null);
                ninePeopleButton.setCompoundDrawablesWithIntrinsicBounds(null, ninePeopleIcon, null, null);
            }
        });

        //默认四人连麦
        peopleCount = 4;
        // Applies the same state as the four-seat branch of the listener directly, because nothing
        // is checked here to trigger it.
        fourPeopleIcon.setTint(Color.WHITE);
        sixPeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
        ninePeopleIcon.setTint(Color.parseColor("#80FFFFFF"));
        fourPeopleButton.setCompoundDrawablesWithIntrinsicBounds(null, fourPeopleIcon, null, null);
        sixPeopleButton.setCompoundDrawablesWithIntrinsicBounds(null, sixPeopleIcon, null, null);
        ninePeopleButton.setCompoundDrawablesWithIntrinsicBounds(null, ninePeopleIcon, null, null);

        CommonAppConfig.getInstance().getUserInfo();
    }

    @Override
    public void setLiveInfo(LiveBeforeBean liveInfo) {
        super.setLiveInfo(liveInfo);
        // The channel name and thumbnail are each applied only when present, and nothing changes
        // if liveInfo or its default channel is null.
        if (this.liveInfo != null && this.liveInfo.getDefaultChannel() != null) {
            if (this.liveInfo.getDefaultChannel().getName() != null) {
                ((TextView) findView(R.id.channel_text)).setText(this.liveInfo.getDefaultChannel().getName());
            }
            if (this.liveInfo.getDefaultChannel().getThumb() != null) {
                ImageLoader.loadUrl(mContext, this.liveInfo.getDefaultChannel().getThumb(), (ImageView) findView(R.id.channel_icon));
            }
        }
    }


    @Override
    public void onClick(View v) {
        //节流阀
        if (!canClick()) {
            return;
        }
        // canClick throttles rapid taps, so a click inside its window is dropped before any action
        // runs.
        int id = v.getId();
        if (id == R.id.rl_holder) {
            dismissPanel();
        } else if (id == R.id.btn_close) {
            exitLive();
        } else if (id == R.id.btn_beauty) {
            // The beauty dialog reports lifecycle events to the anchor activity and is shown on
            // that activity's fragment manager.
            AbsDialogFragment dialogFragment = new FUBeautyDialogFragment(BeautyManager.INSTANCE.getBeautyManager());
            dialogFragment.setLifeCycleListener((LiveAnchorActivity) mContext);
            dialogFragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "LiveReadyViewHolder");
        } else if (id == R.id.btn_start_live) {
            shareAndCreateRoom();
        } else if (id == R.id.rl_btn_location) {
            onLocationClick();
        } else if (id == R.id.change_camera_image) {
            switchCamera();
        }
    }

    private void shareAndCreateRoom() {
        //判断是否在等待命令
        if (!((LiveAnchorActivity) mContext).isInputEnabled()) {
            ToastUtil.showResToast(R.string.please_wait);
            return;
        }

        // The start is blocked only when a default channel exists but has an empty id; with no
        // liveInfo or no channel the check passes.
        if (liveInfo != null && liveInfo.getDefaultChannel() != null && TextUtils.isEmpty(liveInfo.getDefaultChannel().getId())) {
            ToastUtil.showResToast(R.string.live_choose_live_class);
            return;
        }

        // When a share platform is selected, sharing begins, but its callbacks are empty and
        // createRoom runs right away, without waiting for the share to finish or fail.
        if (shareAdapter != null) {
            String sharePlatform = shareAdapter.getSelectedPlatform();
            if (!TextUtils.isEmpty(sharePlatform)) {
                ((LiveActivity) mContext).shareToPlatform(sharePlatform, editTitle.getText().toString().trim(), new MobCallback() {
                    @Override
                    public void onGetShareUrlSuccess(String url) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }
        createRoom();
    }

    //创建房间(与服务器交互)
    private void createRoom() {
        // Repeats the channel check so createRoom enforces it even if it is reached without going
        // through shareAndCreateRoom.
        if (liveInfo != null && liveInfo.getDefaultChannel() != null && TextUtils.isEmpty(liveInfo.getDefaultChannel().getId())) {
            ToastUtil.showResToast(R.string.live_choose_live_class);
            return;
        }
        String content = editTitle.getText().toString().trim();
        // Disabling the button blocks a second create request while this one is pending; both
        // onError and onSuccess re-enable it.
        startLiveButton.setEnabled(false);
        LiveApi.createLiveRoom(content, 4, locationEnabled, peopleCount, new HttpCallback() {

            @Override
            public void onError() {
                super.onError();
                startLiveButton.setEnabled(true);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Success needs code 0 and at least one element in info, where info[0] is the room
                // data passed to the activity; the seat count is set on the activity before the
                // room is initialised from that data.
                if (code == 0 && info != null && info.length > 0) {
                    Logger.logError("开播", "createRoom------->" + info[0]);

                    //开播之前设置连麦人数
                    ((LiveAnchorActivity) mContext).setLiveGroup(peopleCount);

                    ((LiveAnchorActivity) mContext).initRoomFromJson(info[0], 4, peopleCount, content);
                } else {
                    ToastUtil.showToast(msg);
                    // Any other result shows the server message, and code 1002 also opens the
                    // verification dialog: onApply removes this view from its parent, while
                    // onConfirmClick opens the verification screen.
                    if (code == 1002) {
                        DialogUtils.showContentDialogWithButtons(mContext, StringResources.getString(R.string.open_verification_tip), StringResources.getString(R.string.cancel), StringResources.getString(R.string.sure), false, new DialogUtils.OnApplyListener() {
                            @Override
                            public void onApply() {
                                removeFromParent();
                            }

                            @Override
                            public void onConfirmClick(Dialog dialog, String content) {
                                RechargeNavigator.openVerification();
                            }
                        });
                    }
                }
                // Runs on every onSuccess path, so after a server-side failure the anchor can tap
                // start again.
                startLiveButton.setEnabled(true);
            }
        });
    }

    //退出直播
    private void exitLive() {
        ((LiveAnchorActivity) mContext).onBackPressed();
    }


    //转换摄像头
    private void switchCamera() {
        ((LiveAnchorActivity) mContext).pausePreview();
    }

    /**
     * 开启或关闭位置
     */
    private void onLocationClick() {
        // Turning location off asks for confirmation first and only toggles when onApply fires;
        // turning it on toggles at once.
        if (locationEnabled) {
            DialogUtils.showStyledContentDialog(mContext, StringResources.getString(R.string.sure_turn_off_lication), StringResources.getString(R.string.confirm), StringResources.getString(R.string.cancel), false, new DialogUtils.OnApplyListener() {
                @Override
                public void onApply() {
                    toggleLocation();
                }

                @Override
                public void onConfirmClick(Dialog dialog, String content) {

                }
            });
        } else {
            toggleLocation();
        }
    }

    /**
     * Flips the flag, then makes the icon and city text follow it: the configured city when on,
     * the location-closed string when off.
     */
    private void toggleLocation() {
        locationEnabled = !locationEnabled;
        if (locationImage != null) {
            locationImage.setImageResource(locationEnabled ? R.mipmap.icon_live_location_able : R.mipmap.icon_live_location_enable);
        }

        if (cityText != null) {
            cityText.setText(locationEnabled ? CommonAppConfig.getInstance().getCity() : StringResources.getString(R.string.live_location_close));

        }
    }


    @Override
    public void onDestroy() {
        // Cancels any pending request registered under the tag createRoom.
        LiveApi.cancelRequest("createRoom");
    }
}
