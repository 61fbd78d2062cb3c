/*
 * Lists the past lives of one user (the live record screen): one row per live with its title, end
 * time and audience, loaded page by page through LiveApi.getLiveRecord. A tap on a row plays that
 * live's recording in LiveRecordPlayActivity for the user the provider gives.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveRecordPlayActivity;
import com.nornelio.live.adapter.LiveRecordAdapter;
import com.nornelio.live.bean.LiveRecordBean;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

public class LiveRecordView extends BaseView {

    private CommonRefreshView refreshView;
    private LiveRecordAdapter adapter;
    private UserProvider userProvider;
    private String uid;

    /** Creates the list of user uid's past lives inside parentView. */
    public LiveRecordView(Context context, ViewGroup parentView, String uid) {
        super(context, parentView, uid);
    }

    @Override
    protected void onReceiveArgs(Object... args) {
        super.onReceiveArgs(args);
        uid = (String) args[0];
    }

    /** Sets the provider of the user whose lives are listed. */
    public void setUserProvider(UserProvider userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_record;
    }

    @Override
    public void initViews() {
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_live_record);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        if (adapter == null) {
            adapter = new LiveRecordAdapter(mContext);
            adapter.setLoadListener((bean, position) -> playRecord(bean));
        }
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveRecordBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                LiveApi.getLiveRecord(uid, p, callback);
            }

            @Override
            public List<LiveRecordBean> processData(String[] info) {
                List<LiveRecordBean> records = new ArrayList<>();
                if (info != null) {
                    for (String item : info) {
                        records.add(JSON.parseObject(item, LiveRecordBean.class));
                    }
                }
                return records;
            }

            @Override
            public void onRefreshSuccess(List<LiveRecordBean> list, int page) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveRecordBean> list, int page) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public RefreshAdapter<LiveRecordBean> getAdapter() {
                return adapter;
            }
        });
    }

    /** Loads the first page of records. */
    public void loadRecords() {
        if (refreshView != null) {
            refreshView.initData();
        }
    }

    /** Plays the recording of bean for the provided user. */
    private void playRecord(LiveRecordBean bean) {
        UserBean user = userProvider == null ? null : userProvider.getUser();
        LiveRecordPlayActivity.start(mContext, bean.getUrl(), user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveApi.cancel("getLiveRecord");
    }

    /** Gives the user whose lives are listed. */
    public interface UserProvider {
        UserBean getUser();
    }
}
