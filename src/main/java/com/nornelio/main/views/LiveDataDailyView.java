/*
 * Shows one day of broadcast statistics for the tab selected by the index argument. It shows
 * totals such as diamonds, time, audience and fans, plus a per-item list or a no-data panel.
 * updateDate formats the chosen day in GMT+07 and triggers loadData whenever the day changes, and
 * the loading flag blocks overlapping requests. The index decides which time rows are visible and
 * is also sent to the server. Taps on the date or help icon are passed to the base tab's notify
 * methods, and the manual link opens the URL returned in the statistics.
 */
package com.nornelio.main.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.adapter.LiveDailyAdapter;
import com.nornelio.main.bean.LiveDaily;
import com.nornelio.main.bean.LiveDailyItem;

import api.AnchorApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class LiveDataDailyView extends BaseTabView {

    private LinearLayout dateLayout;
    private TextView dateText;
    private ImageView helpIcon;
    private TextView diamondText;
    private TextView timeText;
    private TextView audienceText;
    private TextView fansText;
    private RelativeLayout noDataLayout;
    private LinearLayout recyclerLayout;
    private RecyclerView recyclerView;
    /**
     * Start-of-day millis of the day being shown; it starts at 0, so the first updateDate with any
     * positive time always loads.
     */
    private long selectedDate;
    /**
     * Guards loadData against repeated calls while a request is in flight; it is cleared when the
     * reply or an error arrives, or on a date change.
     */
    private boolean loading;
    /**
     * Taken from the last statistics response; until one arrives, tapping the manual link shows a
     * "function not open" toast.
     */
    private String manualUrl;
    private LinearLayout effectiveTimeLayout;
    private View effectiveTimeDivider;
    private LinearLayout liveTypeTimeLayout;
    private TextView videoTimeText;
    private TextView gameTimeText;

    public LiveDataDailyView(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_broadcast_live_data_daily;
    }

    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // The first constructor argument must be an int tab index, or the cast fails. initView and
        // loadData both depend on it.
        setIndex((int)args[0]);
    }

    @Override
    public void initView() {
        dateLayout = findViewById(R.id.ll_date);
        dateText = findViewById(R.id.tv_date);
        helpIcon = findViewById(R.id.iv_help);
        diamondText = findViewById(R.id.tv_diamond);
        timeText = findViewById(R.id.tv_time);
        audienceText = findViewById(R.id.tv_audience);
        fansText = findViewById(R.id.tv_fans);
        noDataLayout = findViewById(R.id.rl_no_data);
        recyclerLayout = findViewById(R.id.ll_recycler);
        recyclerView = findViewById(R.id.rv_recycler);
        effectiveTimeLayout = findViewById(R.id.ll_effective_time);
        effectiveTimeDivider = findViewById(R.id.v_effective_time);
        liveTypeTimeLayout = findViewById(R.id.ll_live_type_time);
        videoTimeText = findViewById(R.id.tv_video_time);
        gameTimeText = findViewById(R.id.tv_game_time);

        // Index 0 shows the video and game time rows and hides the effective-time row and its
        // divider; every other index does the reverse.
        if (getIndex() == 0) {
            effectiveTimeLayout.setVisibility(View.GONE);
            effectiveTimeDivider.setVisibility(View.GONE);
            liveTypeTimeLayout.setVisibility(View.VISIBLE);
        } else {
            effectiveTimeLayout.setVisibility(View.VISIBLE);
            effectiveTimeDivider.setVisibility(View.VISIBLE);
            liveTypeTimeLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        dateLayout.setOnClickListener(this);
        helpIcon.setOnClickListener(this);

        findViewById(R.id.tv_manual).setOnClickListener(this);
        // Index 2 also hides the PK tip.
        if (getIndex() == 2) {
            findViewById(R.id.ll_pk_tip).setVisibility(View.GONE);
        }

        // Starting with today's start-of-day differs from the initial selectedDate of 0, so it
        // fires the first request.
        updateDate(DateUtils.getTodayStartMillis());
    }

    @Override
    public void onCancelRequests() {
        super.onCancelRequests();
        // Cancels the "getLiveDataDetail" request in addition to whatever the base class cancels.
        AnchorApi.cancel("getLiveDataDetail");
    }

    @Override
    public void loadData() {
        // A second call while a request is pending returns without sending another request.
        if (loading) {
            return;
        }
        loading = true;

        // Sends the selected day, the fixed value 1 and the tab index. The result updates the
        // totals and the list directly on the views.
        AnchorApi.getLiveDataDetail(selectedDate, 1, getIndex(), new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                loading = false;
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                loading = false;
                // Only a zero code with a non-null first info string counts as data. Anything else
                // shows the server message if there is one.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        Logger.logDebug("live data:" + info[0]);
                        JSONObject obj = JSON.parseObject(info[0]);
                        if (obj.containsKey("statistics")) {
                            String allStr = obj.getString("statistics");
                            if (!TextUtils.isEmpty(allStr)) {
                                LiveDaily liveDaily = JSON.parseObject(allStr, LiveDaily.class);
                                // All four totals are reset to "0" before parsing, so a field
                                // missing from the new day's data does not keep the previous day's
                                // value.
                                diamondText.setText("0");
                                timeText.setText("0");
                                audienceText.setText("0");
                                fansText.setText("0");
                                if (liveDaily != null) {
                                    if (!TextUtils.isEmpty(liveDaily.getTotalVotes())) {
                                        diamondText.setText(liveDaily.getTotalVotes());
                                    }

                                    if (!TextUtils.isEmpty(liveDaily.getTotalTimes())) {
                                        timeText.setText(liveDaily.getTotalTimes());
                                    }

                                    // The video time row reuses the total time value, so for index
                                    // 0 both show the same number.
                                    if (!TextUtils.isEmpty(liveDaily.getTotalTimes())) {
                                        videoTimeText.setText(liveDaily.getTotalTimes());
                                    }

                                    if (!TextUtils.isEmpty(liveDaily.getTotalGameTimes())) {
                                        gameTimeText.setText(liveDaily.getTotalGameTimes());
                                    }

                                    if (!TextUtils.isEmpty(liveDaily.getWatchNum())) {
                                        audienceText.setText(liveDaily.getWatchNum());
                                    }

                                    if (!TextUtils.isEmpty(liveDaily.getFans())) {
                                        fansText.setText(liveDaily.getFans());
                                    }

                                    // An empty manual URL in the response leaves any earlier URL
                                    // in place.
                                    if (!TextUtils.isEmpty(liveDaily.getAnchorManual())) {
                                        manualUrl = liveDaily.getAnchorManual();
                                    }
                                }
                            }
                        }

                        if (obj.containsKey("list")) {
                            String listStr = obj.getString("list");
                            if (!TextUtils.isEmpty(listStr)) {
                                List<LiveDailyItem> itemList = JSON.parseArray(listStr, LiveDailyItem.class);
                                // A non-empty item list replaces the adapter, shows the list and
                                // returns early. Every other path falls through to the no-data
                                // panel below.
                                if (itemList != null && !itemList.isEmpty()) {
                                    LiveDailyAdapter adapter = new LiveDailyAdapter(mContext, itemList);
                                    recyclerView.setAdapter(adapter);
                                    noDataLayout.setVisibility(View.GONE);
                                    recyclerLayout.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Logger.logDebug("live data:" + e.getMessage());
                    }
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_date) {
            notifyDateClick();
        } else if (id == R.id.iv_help) {
            notifyHelpClick();
        } else if (id == R.id.tv_manual) {
            // Opens the manual page only when a statistics response has supplied a URL; otherwise
            // it shows a "function not open" toast.
            if (!TextUtils.isEmpty(manualUrl)) {
                WebViewActivity.open(mContext, manualUrl);
            } else {
                ToastUtil.showResToast(R.string.function_not_open);
            }
        }
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public void updateDate(long time) {
        // A non-positive time clears the date label instead of formatting the epoch.
        if (time > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Uses a fixed UTC+7 offset instead of the device zone, so the shown day matches that
            // offset wherever the device is.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+07"));
            String date = dateFormat.format(new Date(time));
            dateText.setText(date);
        } else {
            dateText.setText("");
        }
        // Picking the same day again does nothing. A new day clears loading first, so the new
        // request is sent even if an earlier one never reset the flag.
        if (time != selectedDate) {
            selectedDate = time;
            AnchorApi.cancel("getLiveDataDetail");
            loading = false;
            loadData();
        }
    }

    @Override
    protected int getTabType() {
        return 0;
    }
}
