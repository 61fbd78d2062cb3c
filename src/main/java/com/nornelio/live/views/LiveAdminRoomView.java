/*
 * Shows the paged list of live rooms the signed-in user administers. CommonRefreshView handles
 * paging through DataHelper2. loadData requests a page, parseData turns the response strings into
 * beans, and getAdapter supplies a single shared adapter whose item clicks come back to
 * onItemClick. A refresh starts only when refreshData's checkFirstRun returns true, and the
 * success and failure callbacks are left empty.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.R;
import com.nornelio.live.activity.RoomManageDetailActivity;
import com.nornelio.live.adapter.LiveAdminRoomAdapter;
import com.nornelio.live.bean.LiveAdminRoomBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.LiveApi;
import picker.OnItemClickListener;

/**
 * 直播间 - 我的管理的直播间页面
 */
public class LiveAdminRoomView extends BaseListPageView implements OnItemClickListener<LiveAdminRoomBean> {

    private LiveAdminRoomAdapter adminAdapter;
    private CommonRefreshView refreshView;

    public LiveAdminRoomView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_my_room;
    }

    @Override
    public void initViews() {
        refreshView = findView(R.id.refreshView);
        // An admin-room empty layout is shown when the list has no rooms.
        refreshView.setEmptyLayoutId(R.layout.view_no_data_admin_room);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveAdminRoomBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                // p is the page number supplied by the refresh view.
                LiveApi.getAdminRoomList(p, callback);
            }

            @Override
            public List<LiveAdminRoomBean> processData(String[] info) {
                List<LiveAdminRoomBean> list = new ArrayList<>();
                // Null or empty info returns an empty list without parsing.
                if (info == null || info.length <= 0) {
                    return list;
                }
                try {
                    // Arrays.toString joins the elements as "[e1, e2]", so when each element is
                    // the text of a JSON object the result is a JSON array, such as "[{...},
                    // {...}]".
                    list = JSON.parseArray(Arrays.toString(info), LiveAdminRoomBean.class);
                } catch (JSONException e) {
                    // On a parse error the exception is logged and the empty list is returned.
                    JsonLog.logException("LiveMyRoomVH:", e);
                }
                return list;
            }

            @Override
            public RefreshAdapter<LiveAdminRoomBean> getAdapter() {
                // Created once and reused on every refresh, with this view receiving item clicks.
                if (adminAdapter == null) {
                    adminAdapter = new LiveAdminRoomAdapter(mContext);
                    adminAdapter.setLoadListener(LiveAdminRoomView.this);
                }
                return adminAdapter;
            }

            @Override
            public void onRefreshSuccess(List<LiveAdminRoomBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveAdminRoomBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
    }

    @Override
    public void refreshData() {
        // Refreshes only when checkFirstRun returns true, so repeated calls load nothing new.
        if (checkFirstRun()) {
            if (refreshView != null) {
                refreshView.refresh();
            }
        }
    }

    @Override
    public void onItemClick(LiveAdminRoomBean bean, int position) {
        RoomManageDetailActivity.start(mContext, bean);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending admin room list request before the base teardown.
        LiveApi.cancelRequest("getMyAdminRoomList");
        super.onDestroy();
    }
}
