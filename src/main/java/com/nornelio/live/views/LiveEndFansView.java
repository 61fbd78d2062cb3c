/*
 * Shows the new-fans list on the end-of-live screen. Data arrives through bindFans, which hands
 * the stop info's new-fans list straight to the refresh view, or through processData, which reads
 * the "newfans" array from the first response string. loadData sends no request, so the list never
 * fetches data on its own. The room id is passed to BaseView as an argument and stored by
 * onReceiveArgs, and a tap on a row opens that user's home.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveEndGifFanListAdapter;
import com.nornelio.live.bean.LiveContributeListBean;
import com.nornelio.live.bean.LiveStopInfoBean;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;
import picker.OnItemClickListener;

/**
 * <p>直播结束页面 新增粉丝</p>
 */
public class LiveEndFansView extends BaseView {

    protected CommonRefreshView refreshView;

    protected boolean firstLoad = true;

    private String roomId;

    /**
     * Created in initViews with mode 1, before the data helper needs it.
     */
    private LiveEndGifFanListAdapter adapter;

    public LiveEndFansView(Context context, ViewGroup parentView,String roomId) {
        // roomId goes through BaseView's argument list and is stored by onReceiveArgs, not by this
        // constructor.
        super(context, parentView, roomId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end_list;
    }

    @Override
    public void initViews() {
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_live_fans);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter must exist before setDataHelper, because getAdapter simply returns this
        // field.
        if (adapter == null) {
            adapter = new LiveEndGifFanListAdapter(mContext, 1);
        }
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveContributeListBean>() {

            // This is left empty: rows come only from bindFans or processData.
            @Override
            public void loadData(int p, HttpCallback c) {
            }

            @Override
            public void onRefreshSuccess(List<LiveContributeListBean> list, int page) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveContributeListBean> list, int page) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public List<LiveContributeListBean> processData(String[] info) {
                // Reads the "newfans" array from the first info entry. A JSONException is logged
                // and an empty list is returned instead.
                try {
                    JSONObject obj = JSON.parseObject(info[0]);
                    return JSON.parseArray(obj.getString("newfans"), LiveContributeListBean.class);
                } catch (JSONException e) {
                    JsonLog.logException("LiveEndFansLVH 数据转换错误:", e);
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<LiveContributeListBean> getAdapter() {
                return adapter;
            }
        });
        // The click listener is attached after the data helper; every tap opens the tapped user's
        // home.
        adapter.setLoadListener(new OnItemClickListener<LiveContributeListBean>() {
            @Override
            public void onItemClick(LiveContributeListBean bean, int position) {
                RechargeNavigator.forwardUserHome(mContext,bean.getUid());
            }
        });
    }


    @Override
    protected void onReceiveArgs(Object... args) {
        super.onReceiveArgs(args);
        // The first argument must be a String, or the cast fails.
        roomId = (String) args[0];
    }

    public void bindFans(LiveStopInfoBean bean) {
        // If the bean, its stop info or its new-fans list is missing, the list is left as it was.
        if (bean != null && bean.getStopInfo() != null) {
            if (bean.getStopInfo().getNewfans() != null) {
                refreshView.setData(bean.getStopInfo().getNewfans());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests under these tags are cancelled when the view is destroyed.
        LiveApi.cancel("liveConsumeList");
        LiveApi.cancel("CheckAccostTime");
        CommonHttpUtil.cancel("setAttention");
    }
}
