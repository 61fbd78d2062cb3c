/*
 * Shows a mission center with a seven-day sign-in grid and two task lists, daily and new, each
 * filled from a server response. afterInit must run first: it binds the views, sets up the
 * four-column sign grid and builds the two task adapters that later callbacks write into. onResume
 * fetches the sign-in data once per instance, guarded by signLoaded, and reloads the task lists on
 * every resume. Tapping a sign day claims the bonus and advances the grid. Tapping a task whose
 * status is not 1 dispatches on its redirect code to a screen, a permission request, a game lookup
 * or a web page.
 */
package com.nornelio.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.AnchorApi;

import app.livechat.LiveBeanCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ProcessFragmentHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.MissionItemAdapter;
import com.nornelio.main.adapter.SignDailyAdapter;
import com.nornelio.main.bean.CopDayBean;
import com.nornelio.main.bean.MissionItem;
import com.nornelio.main.bean.MissionList;
import com.nornelio.main.dialog.DailyBonusDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import event.DailySignEvent;

import api.LiveApi;
import app.ui.helper.AppNavigator;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/MissionCenterActivity")
public class MissionCenterActivity extends AbsActivity {
    private ViewGroup rootView;
    private TextView dailyTitleView;
    private RecyclerView dayRecycler;
    private LinearLayout newHolderLayout;
    private RecyclerView newRecycler;
    private RecyclerView signRecycler;
    private MissionItemAdapter dailyAdapter;
    private MissionItemAdapter newAdapter;
    private SignDailyAdapter signAdapter;
    private ProcessFragmentHelper permissionHelper;
    /**
     * Raw JSON of the last successful sign-info response; renderSignDays parses it again on each
     * call.
     */
    private String signInfo;
    /**
     * Set only after a successful sign-info response, so later resumes skip the request; a failed
     * request leaves it false and the next onResume retries.
     */
    private boolean signLoaded;
    /**
     * Days already signed, read from user_bonus.bonus_day; it keeps its previous value (initially
     * 0) when that key is absent.
     */
    private int bonusDay;

    /**
     * Claims today's bonus. On code 0 it marks the cached user as signed, posts DailySignEvent on
     * the default EventBus, and shows one more signed day. Example: bonusDay 3 makes the adapter
     * show 4 signed days and the dialog show day 4. bonusDay itself is not incremented here and
     * keeps the value from the last renderSignDays.
     */
    private void claimDailySign() {
        AnchorApi.claimDailyBonus(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (CommonAppConfig.getInstance().getUserInfo() != null) {
                        CommonAppConfig.getInstance().getUserInfo().setTodaySignTask(1);
                    }
                    EventBus.getDefault().post(new DailySignEvent());
                    // The sign adapter is created lazily in renderSignDays, so it may still be
                    // null here.
                    if (signAdapter != null) {
                        signAdapter.setSignDay(bonusDay + 1);
                    }
                    DailyBonusDialogFragment fragment = new DailyBonusDialogFragment();
                    fragment.setDay(bonusDay + 1);
                    fragment.show(getSupportFragmentManager(), "dailyBonusDialogFragment");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Both task adapters start with empty lists so loadTaskList can refresh them later; each list
     * gets its own click handler.
     */
    private void initRecyclerViews() {
        dayRecycler.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        dailyAdapter = new MissionItemAdapter(this, new ArrayList<>());
        dayRecycler.setAdapter(dailyAdapter);
        newRecycler.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        newAdapter = new MissionItemAdapter(this, new ArrayList<>());
        newRecycler.setAdapter(newAdapter);
        dailyAdapter.setOnItemClickListener(this::onDailyItemClick);
        newAdapter.setOnItemClickListener(this::onNewItemClick);
    }

    /**
     * Dispatches on the server-provided redirect code, and unknown codes do nothing. The
     * permission array is built up front but is used only for code 3, which passes openTaskTarget
     * as the helper's callback.
     */
    private void handleMissionItem(MissionItem missionItem) {
        // 处理任务
        String[] permissions;
        // From TIRAMISU on, the storage permissions are not requested; camera, a media-audio
        // permission, given as a raw string, and the microphone permission are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permissions = new String[]{Manifest.permission.CAMERA, "android.permission.READ_MEDIA_AUDIO",
                    Manifest.permission.RECORD_AUDIO};
        else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO};

        }
        switch (missionItem.getRedirect()) {
            case 1:
                AppNavigator.openRandomHomeLive(this, missionItem.getTaskId());
                break;
            case 2:
                AppNavigator.openActivePub(this);
                break;
            case 3:
                permissionHelper.requestPermissions(permissions, this::openTaskTarget);
                break;
            case 4:
                AppNavigator.openPageByType(this, missionItem.getTaskId());
                break;
            case 5:
                AppNavigator.openMyCoin(this);
                break;
            case 6:
                AppNavigator.openProfileEditor(this);
                break;
            case 7:
                AppNavigator.shareApp(this);
                break;
            case 8:
                openLiveGame(missionItem.getLiveuid());
                break;
            case 9:
                openEggGame();
                break;
            case 10:
                WebViewActivity.open(this, missionItem.getUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Requests egg-game data behind a full-screen, non-cancelable loading dialog. A successful
     * first element that parses as a JSON object is passed to PlayEggGameFullActivity as the
     * original string.
     */
    private void openEggGame() {
        LiveApi.requestEggGame(new HttpCallback() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.createLoadingDialogFull(activityContext, null, false);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        // The parse result serves only as a check; text that parses to null
                        // returns silently, with no toast.
                        if (JSON.parseObject(info[0]) == null)
                            return;
                        PlayEggGameFullActivity.start(MissionCenterActivity.this, info[0]);
                    } else ToastUtil.showToast(msg);
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onError() {
                super.onError();
                // Request failures show a generic network-error toast after the base handling.
                ToastUtil.showResToast(R.string.network_error);
            }
        });
    }


    /**
     * A non-empty cached list under liveMainPlayCenterGame opens a random game live at once.
     * Otherwise page 1 is fetched, filtered, stored under that same key, and then a random game
     * live is opened.
     */
    private void openLiveGame(String liveId) {
        List<LiveBean> gameList = LiveBeanCache.getInstance().getLiveList("liveMainPlayCenterGame");
        if (gameList != null && gameList.size() > 0) {
            AppNavigator.openRandomGameLive(this);
        } else {
            AnchorApi.getGameLiveList(1, new HttpCallback() {
                @Override
                public boolean showLoadingDialog() {
                    return true;
                }

                @Override
                public Dialog createLoadingDialog() {
                    return DialogUtils.createLoadingDialogFull(activityContext, null, false);
                }

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0 && info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        List<LiveBean> liveBeans = JSON.parseArray(obj.getString("list"), LiveBean.class);
                        if (liveBeans != null) {
                            // Blocked users are removed through the iterator, which allows removal
                            // during the loop. If every entry is blocked, nothing is cached and
                            // the no-game toast appears.
                            Iterator<LiveBean> iterator = liveBeans.iterator();
                            while (iterator.hasNext()) {
                                LiveBean liveBean = iterator.next();
                                if (CommonAppConfig.getInstance().isInBlockedIds(liveBean.getUid()))
                                    iterator.remove();
                            }
                        }

                        // Any empty or unusable result ends in the same no-game toast.
                        if (liveBeans != null && liveBeans.size() > 0) {
                            LiveBeanCache.getInstance().putLiveList("liveMainPlayCenterGame", liveBeans);
                            AppNavigator.openRandomGameLive(MissionCenterActivity.this);
                        } else
                            ToastUtil.showResToast(R.string.no_game_live);
                    } else
                        ToastUtil.showResToast(R.string.no_game_live);

                }

                @Override
                public void onError() {
                    super.onError();
                    // Request failures also show the no-game toast rather than a network error.
                    ToastUtil.showResToast(R.string.no_game_live);
                }
            });
        }


    }


    private void onDailyItemClick(MissionItem missionItem, int index) {
        // Items with status 1 are ignored; any other status leads to handleMissionItem.
        if (missionItem.getStatus() != 1) {
            handleMissionItem(missionItem);
        }
    }

    private void onNewItemClick(MissionItem missionItem, int index) {
        // Same status filter as the daily list.
        if (missionItem.getStatus() != 1) {
            handleMissionItem(missionItem);
        }
    }

    private void openTaskTarget() {
        AppNavigator.openVideoRecord(this);
    }

    private void onSignDayClick(CopDayBean copDayBean, int index) {
        // The tapped bean and index are ignored; every sign day sends the same claim request.
        claimDailySign();
    }

    /**
     * Fetches both task lists in one response. A null parse hides both sections; otherwise each
     * section is shown only when its list has entries, so one can be hidden while the other shows.
     * A JSONException is only logged and leaves the views as they were.
     */
    private void loadTaskList() {
        CommonHttpUtil.getTaskList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        Logger.logError("MissionCenterActivity", "请求任务结果:" + info[0]);
                        MissionList missionList = JSON.parseObject(info[0], MissionList.class);
                        if (missionList == null) {
                            dailyTitleView.setVisibility(View.GONE);
                            dayRecycler.setVisibility(View.GONE);
                            newHolderLayout.setVisibility(View.GONE);
                        } else {
                            List<MissionItem> day = missionList.getDaily();
                            if (day == null || day.isEmpty()) {
                                dailyTitleView.setVisibility(View.GONE);
                                dayRecycler.setVisibility(View.GONE);
                            } else {
                                dailyTitleView.setVisibility(View.VISIBLE);
                                dayRecycler.setVisibility(View.VISIBLE);
                                // setItems runs only for non-empty data, so a section hidden
                                // later keeps its old items in the adapter.
                                dailyAdapter.setItems(day);
                            }
                            List<MissionItem> news = missionList.getNews();
                            if (news == null || news.isEmpty()) {
                                newHolderLayout.setVisibility(View.GONE);
                            } else {
                                newHolderLayout.setVisibility(View.VISIBLE);
                                newAdapter.setItems(news);
                            }
                        }
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("任务中心任务列表转换失败:", e);
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Only a successful response stores the text and sets signLoaded; on failure the server
     * message is toasted and the next resume tries again.
     */
    private void loadSignInfo() {
        // 请求签到数据
        Logger.logDebug("daily-->任务中心-请求签到数据@@@@");
        AnchorApi.getSignInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    Logger.logError("MissionCenterActivity", "签到信息:" + info[0]);
                    signInfo = info[0];
                    signLoaded = true;
                    renderSignDays(true);
                } else {

                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * Rebuilds seven CopDayBean items from signInfo and marks the first bonusDay as done. Example:
     * bonus_day 3 gives days 1-3 have=1 and days 4-7 have=0, each with signDay 3. The adapter, its
     * listener and the item decoration are created on the first call only, so repeated calls don't
     * add more decorations.
     */
    private void renderSignDays(boolean clickEnabled) {
        if (TextUtils.isEmpty(signInfo))
            return;
        try {
            JSONObject mainObj = JSON.parseObject(signInfo);
            Logger.logError("MissionCenterActivity", "sign:" + signInfo);
            // A missing user_bonus or bonus_day leaves bonusDay unchanged rather than resetting
            // it.
            if (mainObj.containsKey("user_bonus")) {
                JSONObject objBounce = mainObj.getJSONObject("user_bonus");
                if (objBounce != null && objBounce.containsKey("bonus_day"))
                    bonusDay = objBounce.getIntValue("bonus_day");
            }
            List<CopDayBean> beans = new ArrayList<>();
            // Always seven entries: a bonus_day above 7 marks all of them, and a value of 0 or
            // below marks none.
            for (int idx = 0; idx < 7; idx++) {
                CopDayBean item = new CopDayBean();
                item.setSignDay(bonusDay);
                item.setHave(idx < bonusDay ? 1 : 0);
                item.setName(String.valueOf(idx + 1));
                beans.add(item);
            }
            if (signAdapter == null) {
                signAdapter = new SignDailyAdapter(activityContext);
                signAdapter.setOnItemClickListener(this::onSignDayClick);
                ItemDecoration itemDecoration = new ItemDecoration(activityContext, 0, 12, 12);
                signRecycler.addItemDecoration(itemDecoration);
                signRecycler.setAdapter(signAdapter);
            }
            signAdapter.replaceItems(beans);
            signAdapter.setSignDay(bonusDay);
        } catch (JSONException e) {
            ErrorLogHelper.logException("MissionCenterA:", e);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by tag when the screen is destroyed.
        AnchorApi.cancel("getBonus");
        AnchorApi.cancel("requestBonus");
        CommonHttpUtil.cancel("taskList");
        AnchorApi.cancel("getGameLive");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sign data loads once per instance, while tasks reload on every return to the screen.
        if (!signLoaded) {
            loadSignInfo();
        }
        loadTaskList();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_mission_center;
    }

    @Override
    protected void afterInit() {
        setTitleText(getString(R.string.mission_center));
        rootView = findViewById(R.id.rootView);
        dailyTitleView = findViewById(R.id.tv_daily_title);
        dayRecycler = findViewById(R.id.rv_day);
        newHolderLayout = findViewById(R.id.ll_new_holder);
        newRecycler = findViewById(R.id.rv_new);
        signRecycler = findViewById(R.id.recycler_day);
        // Four columns: positions 0-3 fill the first row and 4-6 the second, where position 6
        // takes two spans so that 1+1+2 fills the row.
        GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 4);
        // The seventh sign day spans two columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 6)
                    return 2;
                return 1;
            }

        });
        signRecycler.setLayoutManager(layoutManager);
        // Must exist before any task click, because redirect code 3 calls requestPermissions on
        // it.
        permissionHelper = new ProcessFragmentHelper(this);
        initRecyclerViews();
    }
}
