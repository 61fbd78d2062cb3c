/*
 * Shows a list of report reasons loaded from the server and submits the chosen one against the
 * user id passed in the "toUid" extra. afterInit sets up the list and a LoadingHelper over the
 * content view, then requests the reasons. The response builds a LiveReportAdapter whose
 * ReportListener is this activity. onReport builds the report text and sends it with the shared
 * reportCallback. releaseResources cancels both requests by tag and detaches the adapter and
 * loading helper, and it runs on back press and again on destroy.
 */
package com.nornelio.live.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.LiveReportBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.LoadingHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveReportAdapter;

import java.util.Arrays;
import java.util.List;

import api.LiveApi;

import picker.LifecycleListener;

public class LiveReportActivity extends AbsActivity implements LiveReportAdapter.ReportListener, LifecycleListener {

    private RecyclerView recyclerView;
    private LiveReportAdapter reportAdapter;
    private LoadingHelper loadingHelper;
    private String toUid;
    /**
     * Code 0 means the report was accepted: a toast is shown and the screen closes through
     * onBackPressed, which also releases resources; any other code shows the server's message.
     */
    private HttpCallback reportCallback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                ToastUtil.showResToast(R.string.video_report_tip_4);
                onBackPressed();
            } else {
                ToastUtil.showToast(msg);
            }
        }
    };

    /**
     * Shifts the list up by dy pixels, so dy 120 gives a translation of -120, and any positive dy
     * also scrolls smoothly to the last item.
     */
    @Override
    public void onListScroll(int dx, int dy) {
        if (recyclerView != null) {
            recyclerView.setTranslationY(-dy);
        }
        if (dy > 0) {
            if (reportAdapter != null) {
                recyclerView.smoothScrollToPosition(reportAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Every field is checked and then cleared, so when this runs from both onBackPressed and
     * onDestroy the second call finds nulls and only repeats the cancels.
     */
    private void releaseResources() {
        LiveApi.cancel("getLiveReportList");
        LiveApi.cancel("setReport");
        if (loadingHelper != null) {
            loadingHelper.release();
        }
        loadingHelper = null;
        if (reportAdapter != null) {
            reportAdapter.setReportListener(null);
        }
        reportAdapter = null;

    }

    @Override
    public void onBackPressed() {
        releaseResources();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_video_report;
    }

    @Override
    protected void afterInit() {
        setTitleText(ResourceUtils.getString(R.string.report));
        toUid = getIntent().getStringExtra("toUid");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        loadingHelper = new LoadingHelper(activityContext, findViewById(android.R.id.content), this);
        // The info strings are joined by Arrays.toString into one JSON array text, so {"{..}",
        // "{..}"} becomes "[{..}, {..}]" and is parsed as LiveReportBean items. A non-zero code or
        // empty info leaves the loading view up, and a parse failure is only logged.
        LiveApi.getLiveReportList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        try {
                            List<LiveReportBean> list = JSON.parseArray(Arrays.toString(info), LiveReportBean.class);
                            reportAdapter = new LiveReportAdapter(activityContext, list);
                            reportAdapter.setReportListener(LiveReportActivity.this);
                            if (recyclerView != null) {
                                recyclerView.setAdapter(reportAdapter);
                            }
                            if (loadingHelper != null) {
                                loadingHelper.hide();
                            }
                        } catch (JSONException e) {
                            ErrorLogHelper.logException("LiveReportA:", e);
                        }
                    }
                }
            }
        });
    }

    /**
     * Nothing is sent without a target uid, and a null reason shows a tip instead. The content is
     * the reason name plus a space and the live id when one is given, so "Spam" with id "88"
     * becomes "Spam 88".
     */
    @Override
    public void onReport(LiveReportBean reportBean, String liveId) {
        if (TextUtils.isEmpty(toUid)) {
            return;
        }
        if (reportBean == null) {
            ToastUtil.showResToast(R.string.video_report_tip_3);
            return;
        }
        String content = reportBean.getName();
        if (!TextUtils.isEmpty(liveId)) {
            content += " " + liveId;
        }
        LiveApi.setReport(toUid, content, reportCallback);
    }
}
