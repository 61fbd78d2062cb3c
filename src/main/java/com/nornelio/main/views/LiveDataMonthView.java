/*
 * Shows one anchor's live statistics for a selected month as a tab page. Choosing a month through
 * setMonth triggers loadData, which requests the figures from AnchorApi and writes the parsed
 * LiveDaily values into the labels. The loading flag is shared between setMonth and loadData so
 * that only one request runs at a time. Clicks on the date row and the help icon go to the tab
 * listener held by BaseTabView.
 */
package com.nornelio.main.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.bean.LiveDaily;
import api.AnchorApi;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveDataMonthView extends BaseTabView {

    private LinearLayout dateLayout;
    private TextView dateText;
    private ImageView helpIcon;
    private TextView diamondText;
    private TextView dayText;
    private TextView hourText;
    private TextView giftText;


    private LinearLayout liveTypeDayLayout;
    private TextView videoDayText;
    private TextView gameDayText;

    /**
     * Start-of-period time in milliseconds that was last requested. It stays 0 until init calls
     * setMonth, so the first setMonth call always differs from it and always loads.
     */
    private long month;
    /**
     * True while a request is in flight. loadData returns early while it is set, and setMonth
     * clears it when the month changes.
     */
    private boolean loading;

    public LiveDataMonthView(Context context, ViewGroup parentView, Object... vars) {
        super(context, parentView, vars);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_broadcast_live_data_month;
    }

    @Override
    public void initView() {
        dateLayout = findViewById(R.id.ll_date);
        dateText = findViewById(R.id.tv_date);
        helpIcon = findViewById(R.id.iv_help);
        diamondText = findViewById(R.id.tv_diamond);
        dayText = findViewById(R.id.tv_day);
        hourText = findViewById(R.id.tv_hour);
        giftText = findViewById(R.id.tv_gift);

        liveTypeDayLayout = findViewById(R.id.ll_live_type_day);
        videoDayText = findViewById(R.id.tv_video_day);
        gameDayText = findViewById(R.id.tv_game_day);
        // Index 0 is the only variant that shows the separate video-day and game-day counts. Other
        // indexes hide that row and show a single day figure instead.
        if (getIndex() == 0) {
            liveTypeDayLayout.setVisibility(View.VISIBLE);
        } else {
            liveTypeDayLayout.setVisibility(View.GONE);
        }

        dateLayout.setOnClickListener(this);
        helpIcon.setOnClickListener(this);

        // The first call with a positive time differs from the initial month of 0, so this both
        // sets the label and starts the first load.
        setMonth(DateUtils.getTodayStartMillis());
    }

    @Override
    protected void setArgs(Object... vars) {
        super.setArgs(vars);
        // vars[0] must be a boxed Integer. The cast throws if it is missing or of another type.
        int index = (int) vars[0];
        setIndex(index);
    }

    @Override
    public void loadData() {
        if (loading) {
            return;
        }
        Logger.logError("BroadcastLiveDataMonthViewHolder", "loadData = " + month);
        loading = true;
        final long requestMonth = month;
        AnchorApi.getLiveData(month, 2,getIndex(), new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                if (requestMonth == month) {
                    loading = false;
                }
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A reply for a month that is no longer selected is ignored.
                if (requestMonth != month) {
                    return;
                }
                // Any non-zero code or empty payload ends the request here and shows the server
                // message if it has one.
                if (code != 0 || info == null || info.length <= 0 || info[0] == null) {
                    loading = false;
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                    return;
                }

                loading = false;
                try {
                    Logger.logDebug("live data:" + info[0]);
                    JSONObject jsonObject = JSON.parseObject(info[0]);
                    if (jsonObject.containsKey("statistics")) {
                        String liveMonthData = jsonObject.getString("statistics");
                        if (!TextUtils.isEmpty(liveMonthData)) {
                            LiveDaily liveDaily = JSON.parseObject(liveMonthData, LiveDaily.class);
                            // All four totals are reset to "0" first, so a field missing from this
                            // response never leaves the previous month's figure on screen.
                            diamondText.setText("0");
                            dayText.setText( "0");
                            hourText.setText("0");
                            giftText.setText("0");

                            if (liveDaily != null) {
                                if (!TextUtils.isEmpty(liveDaily.getTotalVotes())) {
                                    diamondText.setText(liveDaily.getTotalVotes());
                                }
                                // For index 0, dayText gets the total days and the video and game
                                // labels get their own counts. Otherwise dayText gets the
                                // real-days count. For example, a payload with totalDays "12" and
                                // realDays "9" shows 12 under index 0 and 9 under any other index.
                                if(getIndex() == 0){
                                    if (!TextUtils.isEmpty(liveDaily.getTotalDays())) {
                                        dayText.setText(liveDaily.getTotalDays());
                                    }
                                    if (!TextUtils.isEmpty(liveDaily.getRealDays())) {
                                        videoDayText.setText(liveDaily.getRealDays());
                                    }
                                    if (!TextUtils.isEmpty(liveDaily.getRealGameDays())) {
                                        gameDayText.setText(liveDaily.getRealGameDays());
                                    }
                                }else if(!TextUtils.isEmpty(liveDaily.getRealDays())){
                                    dayText.setText(liveDaily.getRealDays());
                                }
                                if (!TextUtils.isEmpty(liveDaily.getTotalTimes())) {
                                    hourText.setText(liveDaily.getTotalTimes());
                                }
                                if (!TextUtils.isEmpty(liveDaily.getSendGiftPeople())) {
                                    giftText.setText( liveDaily.getSendGiftPeople());
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    Logger.logDebug("live data:" + exception.getMessage());
                }

            }
        });
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    public void setMonth(long time) {
        // A positive time is shown as a two-digit month, a slash and a four-digit year. Zero or a
        // negative time blanks the label.
        if (time > 0) {
            dateText.setText(new SimpleDateFormat("MM/yyyy").format(new Date(time)));
        } else {
            dateText.setText("");
        }
        // A request is only issued when the time actually changes. Clearing loading first makes a
        // changed month fetch even if an earlier request is still pending.
        if (time != this.month) {
            this.month = time;
            loading = false;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_date) {
            notifyDateClick();
        } else if (id == R.id.iv_help) {
            notifyHelpClick();
        }
    }

    @Override
    protected int getTabType() {
        // month tab
        return 1;
    }
}
