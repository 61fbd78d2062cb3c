/*
 * Lists the users kicked out of (blacklisted in) one live room (the room of the uid in the "liveUid" extra), page by
 * page, and lets its anchor let one back in after confirming. Reached from the "my live room" page.
 */
package com.nornelio.live.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveBlackAdapter;
import com.nornelio.live.bean.LiveShutUpBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.LiveApi;

public class LiveBlackActivity extends AbsActivity {

    /**
     * Room owner's uid from the "liveUid" extra, read once in afterInit and used both for loading
     * pages and for the un-blacklist call.
     */
    private String liveUid;
    /**
     * Built on the refresh view's first getAdapter call and reused afterwards, so confirmUnblack
     * can remove rows from the same list the view shows.
     */
    private LiveBlackAdapter adapter;

    /** Opens the blacklist of the room of uid. */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, LiveBlackActivity.class);
        intent.putExtra("liveUid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_black;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.live_kick_list));
        liveUid = getIntent().getStringExtra("liveUid");
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        // The refresh view drives paging through this helper: it asks loadData for page p, then
        // turns the response's info array into beans with processData.
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveShutUpBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                LiveApi.getLiveBlackList(liveUid, p, callback);
            }

            @Override
            public List<LiveShutUpBean> processData(String[] info) {
                // A null or empty info means a page with no users, so an empty list is returned
                // rather than parsing the text Arrays.toString gives for it.
                if (info == null || info.length == 0) {
                    return new ArrayList<>();
                }
                // Each element of info is one user's JSON object text; Arrays.toString joins them
                // as "[a, b]", which is a JSON array, e.g. {"{\"uid\":\"5\"}"} becomes
                // "[{\"uid\":\"5\"}]" and parses to one bean.
                return JSON.parseArray(Arrays.toString(info), LiveShutUpBean.class);
            }

            @Override
            public void onRefreshSuccess(List<LiveShutUpBean> list, int page) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveShutUpBean> list, int page) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public RefreshAdapter<LiveShutUpBean> getAdapter() {
                if (adapter == null) {
                    adapter = new LiveBlackAdapter(activityContext);
                    // The row's position is dropped; the uid in the bean alone identifies who to
                    // let back in.
                    adapter.setLoadListener((bean, position) -> confirmUnblack(bean));
                }
                return adapter;
            }
        });
        // Must run after setDataHelper, since the first page is requested through the helper set
        // above.
        refreshView.initData();
    }

    /** Lets bean's user back in after the anchor confirms; the row goes away on success. */
    private void confirmUnblack(LiveShutUpBean bean) {
        DialogUtils.showConfirmDialog(activityContext, StringResources.getString(R.string.live_setting_tip_3),
                (dialog, content) -> LiveApi.liveCancelBlack(liveUid, bean.getUid(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Only code 0 removes the row, found by uid rather than by position; the
                        // server's message is toasted either way.
                        if (code == 0 && adapter != null) {
                            adapter.removeByUid(bean.getUid());
                        }
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancels the list and un-blacklist requests by tag so their callbacks do not run after
        // the activity is gone.
        LiveApi.cancel("getLiveBlackList");
        LiveApi.cancel("liveCancelBlack");
        super.onDestroy();
    }
}
