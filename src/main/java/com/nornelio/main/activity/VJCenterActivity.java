/*
 * Anchor personal center screen. afterInit binds the views and fills the avatar, name and anchor
 * grade from cached user info. It then asks AnchorApi for anchor statistics; the callback reads
 * the first response string as JSON, fills the fields it finds and stores the honor and broadcast
 * URLs that onClick opens later. While the page scrolls, the header background fades in and the
 * title and back-button color blends from white to dark grey. onDestroy cancels the request by
 * name.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.ItemDecoration;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.UrlSigner;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.main.R;
import com.nornelio.main.views.ObservableScrollView;

import api.AnchorApi;

/**
 * 声优个人中心
 */
public class VJCenterActivity extends AbsActivity implements View.OnClickListener {
    private ObservableScrollView scrollView;
    private View backgroundView;
    private TextView titleText;
    private ImageView backButton;
    private LinearLayout broadcastLayout;
    private FrameAvatar avatar;
    private TextView nameText;
    private GradeView gradeView;
    private TextView typeText;
    private TextView unionText;
    private LinearLayout dataLayout;
    private LinearLayout dataVoiceLayout;
    private TextView dailyVotesText;
    private TextView dailyTimesText;
    private TextView dailyRadioTimesText;
    private LinearLayout incomeLayout;
    private TextView incomeText;
    private LinearLayout honorLayout;
    private LinearLayout academyLayout;
    private RecyclerView academyList;
    /**
     * The title's starting and ending colors, split into channels [alpha, red, green, blue]. They
     * are set in afterInit before the scroll listener is attached, because updateTitleAlpha reads
     * both arrays.
     */
    private int[] startArgb;
    private int[] endArgb;
    private TextView companyText;
    private String honorUrl;
    /**
     * Scroll distance in pixels over which the header goes from transparent to opaque, converted
     * from 45dp, so the pixel value depends on screen density.
     */
    private final int scrollThreshold=DensityUtils.dp2px(45);
    private String broadcastUrl;

    /**
     * Splits a packed color into channel values so they can be blended one by one; for example
     * 0xff333333 becomes [255, 51, 51, 51].
     */
    private int[] argbToArray(int color) {
        int[] argb = new int[4];
        argb[0] = Color.alpha(color);
        argb[1] = Color.red(color);
        argb[2] = Color.green(color);
        argb[3] = Color.blue(color);
        return argb;
    }


    /**
     * The ratio is scroll offset t divided by the threshold, capped at 1, and each channel is
     * blended linearly from startArgb to endArgb. At density 2 the threshold is 90px; at t = 45
     * the ratio is 0.5, so red becomes 255*0.5 + 51*0.5 = 153, the same for green and blue, and
     * alpha stays 255. Past 90px the color stays at the end color.
     */
    private void updateTitleAlpha(ObservableScrollView obs, int l, int t, int oldl, int oldt) {
        float ratio = (float) t / scrollThreshold;
        if (ratio > 1.0f) {
            ratio = 1.0f;
        }
        backgroundView.setAlpha(ratio);
        int title_alpha = (int) (startArgb[0] * (1.0f - ratio) + endArgb[0] * ratio);
        int title_red = (int) (startArgb[1] * (1.0f - ratio) + endArgb[1] * ratio);
        int title_green = (int) (startArgb[2] * (1.0f - ratio) + endArgb[2] * ratio);
        int title_blue = (int) (startArgb[3] * (1.0f - ratio) + endArgb[3] * ratio);
        int title_color = Color.argb(title_alpha, title_red, title_green, title_blue);
        titleText.setTextColor(title_color);
        backButton.setColorFilter(title_color);
    }

    private void emptyHook() {

    }

    /**
     * Each field is updated only when its key exists and its value is non-empty, so missing data
     * leaves the layout's default text. honorUrl and broadcastUrl are stored whenever their keys
     * exist, even if empty; onClick checks them before opening. A non-zero code or an empty info
     * array changes nothing and shows no message.
     */
    private void loadAnchorInfo() {
        AnchorApi.getAnchorInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        if (info[0] != null) {
                            try {

                                LogHelper.logDebug("live data:主播信息 " + info[0]);
                                // A parse failure goes to the error log. Any other exception, such
                                // as a view failing to update, is only logged at debug level, so
                                // the fields set before it keep their new values.
                                JSONObject obj = JSON.parseObject(info[0]);
                                if (obj != null) {

                                    if (obj.containsKey("anchor_type")) {//主播类型
                                        String data = obj.getString("anchor_type");
                                        if (!TextUtils.isEmpty(data)) {
                                            // The type label starts INVISIBLE in afterInit and
                                            // becomes visible only when the server sends a
                                            // non-empty type; the family label works the same way.
                                            typeText.setText(data);
                                            typeText.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (obj.containsKey("family_name")) {//所在家族
                                        String data = obj.getString("family_name");
                                        if (!TextUtils.isEmpty(data)) {
                                            unionText.setText(data);
                                            unionText.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    if (obj.containsKey("today_votes")) {//今日钻石
                                        String data = obj.getString("today_votes");
                                        if (!TextUtils.isEmpty(data)) {
                                            dailyVotesText.setText(data);
                                        }
                                    }
                                    //累计收益单位
                                    if (obj.containsKey("unit")) {
                                        String unit = obj.getString("unit");
                                        if (!TextUtils.isEmpty(unit)) {
                                            // The unit is placed into the cumulative-income
                                            // label's format string.
                                            companyText.setText(ResourceUtils.getFormattedString(R.string.broadcast_cumulative_income, unit));
                                        }
                                    }

                                    if (obj.containsKey("today_times")) {//今日开播时长
                                        String data = obj.getString("today_times");
                                        if (!TextUtils.isEmpty(data)) {
                                            dailyTimesText.setText(data);
                                        }
                                    }
                                    if (obj.containsKey("today_radio_times")) {//今日语音开播时长
                                        String data = obj.getString("today_radio_times");
                                        if (!TextUtils.isEmpty(data)) {
                                            dailyRadioTimesText.setText(data);
                                        }
                                    }

                                    if (obj.containsKey("honor_center")) {//跳转主播荣誉
                                        honorUrl = obj.getString("honor_center");
                                    }

                                    if (obj.containsKey("total_withdraw")) {//累计收益
                                        String data = obj.getString("total_withdraw");
                                        if (!TextUtils.isEmpty(data)) {
                                            incomeText.setText(data);
                                        }
                                    }

                                    if (obj.containsKey("h5_url")) {//音视频主播列表跳转url

                                        broadcastUrl = obj.getString("h5_url");
                                    }

                                }
                            } catch (JSONException e) {
                                ErrorLogHelper.logException("主播中心:", e);
                            } catch (Exception e) {
                                LogHelper.logDebug("主播中心:" + e.getMessage());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Does nothing until loadAnchorInfo has stored a non-empty h5_url.
        if (id == R.id.ll_broadcast) {//音视频主播
            if (!TextUtils.isEmpty(broadcastUrl)) {
                WebViewActivity.open(this,broadcastUrl);
            }
        } else if (id == R.id.ll_data) {//数据
            Intent intent = new Intent(this, LiveDataActivity.class);
            // Both data entries open LiveDataActivity and differ only in the anchor_type extra, 0
            // here and 2 for voice data.
            intent.putExtra("anchor_type", 0);
            startActivity(intent);
        } else if (id == R.id.ll_data_voice) {//声音数据
            Intent intent = new Intent(this, LiveDataActivity.class);
            intent.putExtra("anchor_type", 2);
            startActivity(intent);
        } else if (id == R.id.ll_income) {//零钱收益
            // The income link comes from cached user info, not from the anchor request. It is
            // signed by UrlSigner before opening, and the "change_coin" preference is set to true
            // synchronously. Without a user or an income link, the certified-anchor toast is
            // shown.
            UserBean user = CommonAppConfig.getInstance().getUserInfo();
            if (user != null && !TextUtils.isEmpty(user.getIncome())) {
                WebViewActivity.open(activityContext, UrlSigner.signUrl(user.getIncome()));
                PreferenceHelper.getInstance().putBooleanSync("change_coin", true);
            } else
                ToastUtil.showResToast(R.string.please_certified_anchor);
        } else if (id == R.id.ll_honor) {//主播荣誉
            // Shows the not-open toast until a non-empty honor_center URL has arrived.
            if (!TextUtils.isEmpty(honorUrl))
                WebViewActivity.open(activityContext,honorUrl);
            else
                ToastUtil.showResToast(R.string.function_not_open);
        } else if (id == R.id.ll_academy) {//带你学直播课
            ToastUtil.showResToast(R.string.function_not_open);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request started in loadAnchorInfo, matched by its name "getAnchorInfo".
        AnchorApi.cancel("getAnchorInfo");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_broadcast_center;
    }

    @Override
    protected void afterInit() {
        scrollView = findViewById(R.id.sv_scroll);
        backgroundView = findViewById(R.id.v_bg);
        titleText = findViewById(R.id.iv_title);
        backButton = findViewById(R.id.btn_back);
        broadcastLayout = findViewById(R.id.ll_broadcast);
        avatar = findViewById(R.id.avatar);
        nameText = findViewById(R.id.tv_name);
        gradeView = findViewById(R.id.level);
        typeText = findViewById(R.id.tv_type);
        unionText = findViewById(R.id.tv_union);
        dataLayout = findViewById(R.id.ll_data);
        dataVoiceLayout = findViewById(R.id.ll_data_voice);
        dailyVotesText = findViewById(R.id.tv_daily_diamond);
        dailyTimesText = findViewById(R.id.tv_daily_time);
        dailyRadioTimesText = findViewById(R.id.tv_daily_time_voice);
        incomeLayout = findViewById(R.id.ll_income);
        incomeText = findViewById(R.id.tv_my_income);
        honorLayout = findViewById(R.id.ll_honor);
        academyLayout = findViewById(R.id.ll_academy);
        academyList = findViewById(R.id.rv_academy);
        // Start white, end dark grey, both fully opaque, so only the color channels change while
        // scrolling.
        startArgb=argbToArray(0xffffffff);
        endArgb=argbToArray(0xff333333);
        companyText=findViewById(R.id.tv_company);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        academyList.setLayoutManager(llManager);
        ItemDecoration horizonDecoration = new ItemDecoration(activityContext,
                Color.TRANSPARENT,
                DensityUtils.dp2px(12),
                20);
        horizonDecoration.setDrawEdges(true);
        academyList.addItemDecoration(horizonDecoration);
        broadcastLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        dataVoiceLayout.setOnClickListener(this);
        incomeLayout.setOnClickListener(this);
        honorLayout.setOnClickListener(this);
        academyLayout.setOnClickListener(this);
        (scrollView).setOnScrollChangedListener((obs, l, t, oldl, oldt) -> updateTitleAlpha(obs, l, t, oldl, oldt));
        // INVISIBLE rather than GONE keeps the space these labels take until the server fills
        // them.
        typeText.setVisibility(View.INVISIBLE);
        unionText.setVisibility(View.INVISIBLE);
        UserBean mUserBean = CommonAppConfig.getInstance().getUserInfo();
        if (mUserBean != null) {
            // When the user has no header frame, the empty framePic is passed with the avatar;
            // otherwise the frame's thumb is passed.
            String framePic="";
            if(mUserBean.getHeader_frame()!=null){
                framePic=mUserBean.getHeader_frame().getThumb();
            }
            (avatar).loadAvatar(mUserBean.getAvatar(), framePic);
            if (!TextUtils.isEmpty(
                    mUserBean.getUserNiceName())){
                (nameText).setText(mUserBean.getUserNiceName());
            }
           ( gradeView).setLiveGrade(mUserBean.getLevelAnchor());
        }
        // Sent after all views are bound, because the callback writes into them.
        loadAnchorInfo();
        emptyHook();
    }

}
