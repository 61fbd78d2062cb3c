/*
 * Shows an hourly ranking in a bottom sheet. A JavaCommonRefreshView asks its DataHelper to fetch
 * the list for the current listMode, and processData parses the response into dataList. The first
 * three rows fill the podium slots, while the adapter shows the whole list. A leftSecond value
 * from the response drives a CountDownTimer, and when it finishes the list refreshes again. A
 * podium or row tap checks the user's room through LiveApi, then either offers to jump in with an
 * EventBus LiveInfoEvent or opens the user's profile.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.JavaCommonRefreshView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.JavaCommonHttpUtil;
import com.nornelio.common.http.java.JavaHttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.adapter.HourListDialogListAdapter;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.bean.LiveHourListBean;

import java.util.ArrayList;
import java.util.List;

import event.LiveInfoEvent;

import api.LiveApi;

import org.greenrobot.eventbus.EventBus;

import picker.OnItemClickListener;

/**
 * 小时榜界面
 */
public class LiveHourListDialogFragment extends AbsDialogFragment implements View.OnClickListener, OnItemClickListener<LiveHourListBean> {

    /**
     * Created lazily in getAdapter with this fragment as its listener, so row taps arrive in
     * onItemClick.
     */
    protected HourListDialogListAdapter adapter;
    private TextView titleView;
    private TextView switchTimeView;
    private ImageView helpView;
    private TextView countdownView;
    /**
     * Holds the last parsed ranking in server order; processData clears and refills it on every
     * refresh, and updateTopThree reads it.
     */
    private List<LiveHourListBean> dataList = new ArrayList<>();
    /**
     * Holds up to three leading rows of dataList; onClick checks its size before indexing, so a
     * tap on an empty podium slot does nothing.
     */
    private List<LiveHourListBean> topThreeList = new ArrayList<>();
    /**
     * Passed straight to getHourLiveList as the period; onClick only ever toggles it between 1 and
     * 2.
     */
    private int listMode = 1; // 1-当前 2-往期
    View item1, item2, item3;
    FrameAvatar avatar1, avatar2, avatar3;
    FrameLayout avatarBg1, avatarBg2, avatarBg3;
    TextView name1, name2, name3;
    TextView votes1, votes2, votes3;
    View dataGroup2, dataGroup3;
    View noData2, noData3;
    private CountDownTimer countDownTimer;
    /**
     * Seconds left in the current period as last reported by the response; only a positive value
     * starts the countdown.
     */
    private long leftSecond;
    private JavaCommonRefreshView refreshView;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_hour_list;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        switchTimeView = findViewById(R.id.tv_switch_time);
        titleView = findViewById(R.id.tv_title);
        helpView = findViewById(R.id.dialog_live_help);
        countdownView = findViewById(R.id.tv_countdown_time);

        item1 = findViewById(R.id.item_1);
        item2 = findViewById(R.id.item_2);
        item3 = findViewById(R.id.item_3);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);

        avatar1 = findViewById(R.id.avatar_1);
        avatar2 = findViewById(R.id.avatar_2);
        avatar3 = findViewById(R.id.avatar_3);
        avatarBg1 = findViewById(R.id.avatar_bg_1);
        avatarBg2 = findViewById(R.id.avatar_bg_2);
        avatarBg3 = findViewById(R.id.avatar_bg_3);
        name1 = findViewById(R.id.name_1);
        name2 = findViewById(R.id.name_2);
        name3 = findViewById(R.id.name_3);
        votes1 = findViewById(R.id.votes_1);
        votes2 = findViewById(R.id.votes_2);
        votes3 = findViewById(R.id.votes_3);
        dataGroup2 = findViewById(R.id.data_group_2);
        dataGroup3 = findViewById(R.id.data_group_3);
        noData2 = findViewById(R.id.no_data_2);
        noData3 = findViewById(R.id.no_data_3);

        refreshView = findViewById(R.id.dialog_hour_rv);

        switchTimeView.setOnClickListener(this);
        helpView.setOnClickListener(this);

        refreshView.setEmptyLayoutId(R.layout.view_no_data_contribute);
        // The ranking arrives whole in one request, so paging is off.
        refreshView.setLoadMoreEnable(false);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new JavaCommonRefreshView.DataHelper<LiveHourListBean>() {

            @Override
            public RefreshAdapter<LiveHourListBean> getAdapter() {
                if (adapter == null) {
                    adapter = new HourListDialogListAdapter(mContext);
                    adapter.setLoadListener(LiveHourListDialogFragment.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, JavaHttpCallback javaHttpCallback) {
                JavaCommonHttpUtil.getHourLiveList(listMode, javaHttpCallback);
            }

            @Override
            public List<LiveHourListBean> processData(String json) {
                List<LiveHourListBean> tmp = new ArrayList<>();
                if (json != null) {
                    try {
                        JSONObject jsonObj = JSON.parseObject(json);
                        leftSecond = jsonObj.getLongValue("leftSecond");
                        // A zero or missing leftSecond leaves any running timer and the countdown
                        // view as they were.
                        if (leftSecond > 0) {
                            countdownView.setVisibility(View.VISIBLE);
                            startCountdown(leftSecond);
                        }
                        // Rows come from the votSumList field, and their order decides podium
                        // places 1 to 3.
                        tmp = JSON.parseArray(jsonObj.getString("votSumList"), LiveHourListBean.class);
                        Log.e("log_result", tmp.toString());
                        dataList.clear();
                        dataList.addAll(tmp);
                        // The podium is rebuilt here because processData is the only place new
                        // rows arrive.
                        updateTopThree();
                        return dataList;
                    } catch (JSONException e) {
                        JsonLog.logException("LiveListContributeVH:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public void onRefreshSuccess(List<LiveHourListBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveHourListBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        refreshView.initData();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.dialog_live_help) {
            LiveHourListRuleDialogFragment hour_rule = new LiveHourListRuleDialogFragment();
            hour_rule.show(((LiveActivity) mContext).getSupportFragmentManager(), "LiveHourListRuleDialogFragment");
        } else if (vId == R.id.tv_switch_time) {
            // listMode is flipped before refresh because loadData reads it when the request is
            // made. In mode 1 the button offers the previous hour and the countdown shows; in mode
            // 2 it offers a way back, and the countdown is hidden for the past ranking.
            listMode = listMode == 1 ? 2 : 1;
            refreshView.refresh();
            if (listMode == 1) {
                switchTimeView.setText(StringResources.getString(R.string.pre_hour));
                titleView.setText(StringResources.getString(R.string.hour_list));
                countdownView.setVisibility(View.VISIBLE);
            } else {
                switchTimeView.setText(StringResources.getString(R.string.back_to_now));
                titleView.setText(StringResources.getString(R.string.pre_hour));
                countdownView.setVisibility(View.GONE);
            }
        } else if (vId == R.id.item_1) {
            if (topThreeList.size() > 0) {
                enterLiveRoom(topThreeList.get(0));
            }
        } else if (vId == R.id.item_2) {
            if (topThreeList.size() > 1) {
                enterLiveRoom(topThreeList.get(1));
            }
        } else if (vId == R.id.item_3) {
            if (topThreeList.size() > 2) {
                enterLiveRoom(topThreeList.get(2));
            }
        }
    }

    /**
     * Copies the first three rows of dataList into topThreeList and paints the matching slots.
     * Slots without a row get an empty avatar, a placeholder name and 0 votes. Tags are cleared
     * first so no slot keeps a bean from an earlier refresh. For example, with two rows, slots 1
     * and 2 show rows 0 and 1, and slot 3 shows the placeholder.
     */
    private void updateTopThree() {
        topThreeList.clear();
        int size = dataList.size();
        if (size > 0) {
            topThreeList.add(dataList.get(0));
        }
        if (size > 1) {
            topThreeList.add(dataList.get(1));
        }
        if (size > 2) {
            topThreeList.add(dataList.get(2));
        }
        int topSize = topThreeList.size();
        item1.setTag(null);
        item2.setTag(null);
        item3.setTag(null);
        // With no rows, all three slots take their placeholder through showNoData and the method
        // stops.
        if (topSize == 0) {
            showNoData();
            return;
        }
        if (topSize > 0) {
            LiveHourListBean bean = topThreeList.get(0);
            item1.setTag(bean);
            avatarBg1.setVisibility(View.VISIBLE);
            // An avatar that already starts with http is used as is; any other value is treated as
            // a path and prefixed with a fixed CDN base.
            if (bean.getAvatar().startsWith("https") || bean.getAvatar().startsWith("http")) {
                avatar1.setAvatar(bean.getAvatar());
            } else {
                avatar1.setAvatar(String.format("%s%s", "https://cdndata.example/", bean.getAvatar()));
            }
            name1.setText(bean.getUserNiceName());
            votes1.setText(String.valueOf(bean.getTotal()));
        }
        if (topSize > 1) {
            LiveHourListBean bean = topThreeList.get(1);
            item2.setTag(bean);
            avatarBg2.setVisibility(View.VISIBLE);
            if (bean.getAvatar().startsWith("https") || bean.getAvatar().startsWith("http")) {
                avatar2.setAvatar(bean.getAvatar());
            } else {
                avatar2.setAvatar(String.format("%s%s", "https://cdndata.example/", bean.getAvatar()));
            }
            name2.setText(bean.getUserNiceName());
            votes2.setText(String.valueOf(bean.getTotal()));
        } else {
            avatarBg2.setVisibility(View.VISIBLE);
            avatar2.setAvatar("");
            name2.setText(StringResources.getString(R.string.main_list_no_data_2));
            votes2.setText("0");
            avatarBg3.setVisibility(View.VISIBLE);
            avatar3.setAvatar("");
            name3.setText(StringResources.getString(R.string.main_list_no_data_2));
            votes3.setText("0");
        }
        if (topSize > 2) {
            LiveHourListBean bean = topThreeList.get(2);
            item3.setTag(bean);
            if (bean.getAvatar().startsWith("https") || bean.getAvatar().startsWith("http")) {
                avatar3.setAvatar(bean.getAvatar());
            } else {
                avatar3.setAvatar(String.format("%s%s", "https://cdndata.example/", bean.getAvatar()));
            }
            avatarBg3.setVisibility(View.VISIBLE);
            name3.setText(bean.getUserNiceName());
            votes3.setText(String.valueOf(bean.getTotal()));
        } else {
            avatarBg3.setVisibility(View.VISIBLE);
            avatar3.setAvatar("");
            name3.setText(StringResources.getString(R.string.main_list_no_data_2));
            votes3.setText("0");
        }
    }

    /**
     * Puts all three podium slots in their placeholder state; used when the ranking is empty.
     */
    private void showNoData() {
        avatarBg1.setVisibility(View.VISIBLE);
        avatar1.setAvatar("");
        name1.setText(StringResources.getString(R.string.main_list_no_data_2));
        votes1.setText("0");
        avatarBg2.setVisibility(View.VISIBLE);
        avatar2.setAvatar("");
        name2.setText(StringResources.getString(R.string.main_list_no_data_2));
        votes2.setText("0");
        avatarBg3.setVisibility(View.VISIBLE);
        avatar3.setAvatar("");
        name3.setText(StringResources.getString(R.string.main_list_no_data_2));
        votes3.setText("0");
    }

    /**
     * Asks LiveApi about the ranked user's room. Code 0 with a non-null first data element counts
     * as a live room: a confirm dialog is shown, and on confirm this sheet is dismissed and that
     * element, parsed as LiveBean, is posted in a LiveInfoEvent with 0, 0. Any other result opens
     * the user's profile.
     */
    private void enterLiveRoom(LiveHourListBean bean) {
        LiveApi.checkLiveRoom(bean.getUid(), new HttpCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int code, String msg, String[] data) {
                if (code == 0 && data != null && data.length > 0 && data[0] != null) {
                    DialogUtils.showTitledDialogWithAllOptions(
                            LiveHourListDialogFragment.this.mContext,
                            StringResources.getString(R.string.jump_live_room),
                            "",
                            StringResources.getString(R.string.cancel),
                            StringResources.getString(R.string.keep_2),
                            false,
                            new DialogUtils.OnApplyListener() {
                                @Override
                                public void onApply() {
                                }

                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    dismiss();
                                    // Parsed only on confirm, from the data array the callback
                                    // captured.
                                    LiveBean liveBean = JSON.parseObject(data[0], LiveBean.class);
                                    EventBus.getDefault().post(new LiveInfoEvent(liveBean, 0, 0));
                                }
                            });
                } else {
                    RechargeNavigator.openUserProfile(getContext(), bean.getUid());
                }
            }
        });
    }

    /**
     * Cancels any earlier timer first, so repeated refreshes never leave two timers writing to the
     * same view. The timer runs for leftSecond × 1000 ms and ticks every second; leftSecond 90
     * counts down from 90000 ms. On finish the view hides and the list refreshes, which starts a
     * new countdown if the response reports time left.
     */
    private void startCountdown(long leftSecond) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(leftSecond * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countdownView.setText(StringUtils.formatCountdown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    countdownView.setVisibility(View.GONE);
                    refreshView.refresh();
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.height = DensityUtils2.getScreenHeight(mContext) / 3 * 2;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
    }

    @Override
    public void onItemClick(LiveHourListBean item, int position) {
        enterLiveRoom(item);
    }
}
