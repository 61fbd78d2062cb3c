/*
 * Lists the users muted in one live room (the room of the uid in the "liveUid" extra), page by
 * page, and lets its anchor unmute one after confirming. Reached from the "my live room" page.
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
import com.nornelio.live.adapter.LiveShutUpAdapter;
import com.nornelio.live.bean.LiveShutUpBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.LiveApi;

public class LiveShutUpActivity extends AbsActivity {

    /**
     * Room owner's uid from the "liveUid" extra, read once in afterInit and used for both the list
     * requests and the unmute call.
     */
    private String liveUid;
    /**
     * Built on the refresh view's first getAdapter call and reused afterwards, so confirmUnmute
     * can drop rows from the list on screen.
     */
    private LiveShutUpAdapter adapter;

    /** Opens the muted list of the room of uid. */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, LiveShutUpActivity.class);
        intent.putExtra("liveUid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_shut_up;
    }

    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.live_user_shut_up_list));
        liveUid = getIntent().getStringExtra("liveUid");
        CommonRefreshView refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false));
        // The refresh view pages through this helper, asking loadData for page p and mapping the
        // returned info array with processData.
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveShutUpBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                LiveApi.getShutUpList(liveUid, p, callback);
            }

            @Override
            public List<LiveShutUpBean> processData(String[] info) {
                // Null or empty info means no muted users on this page, so an empty list is
                // returned without parsing anything.
                if (info == null || info.length == 0) {
                    return new ArrayList<>();
                }
                // Each info element is one user's JSON object text; Arrays.toString wraps them as
                // "[a, b]", a JSON array, so {"{\"uid\":\"7\"}"} yields one bean.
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
                    adapter = new LiveShutUpAdapter(activityContext);
                    // The position is ignored; the bean's uid alone names the user to unmute.
                    adapter.setLoadListener((bean, position) -> confirmUnmute(bean));
                }
                return adapter;
            }
        });
        // Needs the helper set first, since the first page load goes through it.
        refreshView.initData();
    }

    /** Unmutes bean's user after the anchor confirms; the row goes away on success. */
    private void confirmUnmute(LiveShutUpBean bean) {
        DialogUtils.showConfirmDialog(activityContext, StringResources.getString(R.string.live_setting_tip_2),
                (dialog, content) -> LiveApi.cancelShutUp(liveUid, bean.getUid(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0 && adapter != null) {
                            // The row goes only when code is 0 and is matched by uid; the server's
                            // message is toasted whatever the code.
                            adapter.removeUser(bean.getUid());
                        }
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Drops pending list and unmute requests by tag so no callback reaches the finished
        // activity.
        LiveApi.cancelRequest("getLiveShutUpList");
        LiveApi.cancelRequest("LiveCancelShutUp");
        super.onDestroy();
    }
}
