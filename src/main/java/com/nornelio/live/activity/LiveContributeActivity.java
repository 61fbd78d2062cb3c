package com.nornelio.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.nornelio.common.activity.AbsActivity;
import com.nornelio.live.R;
import com.nornelio.live.views.ContributeView;

/**
 * Full-screen host for a ContributeView that shows gift-contribution rankings for one anchor.
 * start packs the anchor id and three mode strings into the intent. afterInit reads them, fills
 * defaults for any that are empty, and builds the view into the container of the empty layout
 * before initialising it and loading its data. The view is released when back is pressed or the
 * activity is destroyed.
 */
public class LiveContributeActivity extends AbsActivity {

    private ContributeView contributeView;

    /**
     * 送礼物贡献
     *
     * @param toUid              主播
     * @param contributeType     排行榜日周月
     * @param contributeRankType 主播或者固定榜单
     * @param contributeFromType 直播间 付费身份 或者 个人中心
     */
    public static void start(Context context, String toUid, String contributeType, String contributeRankType, String
            contributeFromType) {
        Intent intent = new Intent(context, LiveContributeActivity.class);
        intent.putExtra("toUid", toUid);
        intent.putExtra("contributeType", contributeType);
        intent.putExtra("contributeRankType", contributeRankType);
        intent.putExtra("contributeFromType", contributeFromType);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // release runs after super, which by default finishes the activity; leaving by any other
        // route releases the view in onDestroy.
        super.onBackPressed();
        if (contributeView != null) {
            contributeView.onDestroy();
            contributeView = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (contributeView != null) {
            contributeView.onDestroy();
            contributeView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_empty;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void afterInit() {
        String toUid = getIntent().getStringExtra("toUid");
        String contributeType = getIntent().getStringExtra("contributeType"); // 日周月
        String contributeRankType = getIntent().getStringExtra("contributeRankType");
        String contributeFromType = getIntent().getStringExtra("contributeFromType");

        // Without an anchor id nothing is shown; the other three values fall back to the day
        // ranking, the anchor ranking and the user-centre entry point.
        if (TextUtils.isEmpty(toUid)) return;
        if (TextUtils.isEmpty(contributeType)) contributeType = "contributeDay";
        if (TextUtils.isEmpty(contributeRankType)) contributeRankType = "contributeAnchor";
        if (TextUtils.isEmpty(contributeFromType)) contributeFromType = "contributeFromUserCenter";

        contributeView = new ContributeView(activityContext,
                (ViewGroup) findViewById(R.id.container),
                toUid,
                contributeType,
                contributeRankType,
                contributeFromType);

        contributeView.initViews();
        contributeView.refreshTabs();
    }
}
