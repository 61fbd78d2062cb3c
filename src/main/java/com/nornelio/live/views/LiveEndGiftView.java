/*
 * Shows the gift givers on the end-of-live screen, reusing the same list adapter as the fans view
 * in mode 0. Rows arrive through bindGifts, which hands the stop info's coin list to the refresh
 * view, or through processData, which reads the "coinlist" array from the first response string.
 * loadData sends no request, so the list shows only data pushed into it. The room id travels as a
 * BaseView argument into onReceiveArgs, and a tap on a row logs the row as JSON and opens that
 * user's home.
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
import com.nornelio.common.utils.LogHelper;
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
 * <p>直播结束页面 礼物页面</p>
 */
public class LiveEndGiftView extends BaseView {

    protected CommonRefreshView refreshView;

    protected boolean firstLoad = true;

    private String roomId;

    /**
     * Created in initViews with mode 0, the gift variant of the shared adapter.
     */
    private LiveEndGifFanListAdapter adapter;

    public LiveEndGiftView(Context context, ViewGroup parentView,String roomId) {
        // roomId is passed as a BaseView argument and is picked up in onReceiveArgs.
        super(context, parentView,roomId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end_list;
    }

    @Override
    public void initViews() {
        refreshView = findViewById(R.id.refreshView);
        // When there are no rows, the list shows the default no-data layout.
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter has to exist before setDataHelper, since getAdapter returns this field as it
        // is.
        if (adapter == null) {
            adapter = new LiveEndGifFanListAdapter(mContext, 0);
        }
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveContributeListBean>() {

            // Intentionally empty: rows come only from bindGifts or processData.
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
                // Only the first info entry is read. Null or empty input, or a JSONException
                // (which is logged), gives an empty list.
                if (null != info && info.length > 0 && info[0] != null) {
                    try {
                        LogHelper.logDebug("live_end info-->" + info[0]);

                        JSONObject jsnObj = JSON.parseObject(info[0]);
                        // Rows are taken from the "coinlist" array of the response object.
                        List<LiveContributeListBean> list = JSON.parseArray(jsnObj.getString("coinlist"),
                                LiveContributeListBean.class);

                        return list;
                    } catch (JSONException e) {
                        JsonLog.logException("LiveEndGifLVH:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<LiveContributeListBean> getAdapter() {
                return adapter;
            }
        });

        adapter.setLoadListener(new OnItemClickListener<LiveContributeListBean>() {
            @Override
            public void onItemClick(LiveContributeListBean bean, int position) {
                // The tapped row is logged as JSON before that user's home is opened.
                LogHelper.logDebug("live_end-->" +  JSON.toJSONString(bean));
                RechargeNavigator.forwardUserHome(mContext,bean.getUid());
            }
        });
    }


    @Override
    protected void onReceiveArgs(Object... args) {
        super.onReceiveArgs(args);
        // args[0] is cast to String, so the first constructor argument must be one.
        roomId = (String) args[0];
    }

    public void bindGifts(LiveStopInfoBean bean) {
        // Nothing changes when the bean, its stop info or its coin list is null.
        if (bean != null && bean.getStopInfo() != null) {
            if (bean.getStopInfo().getCoinlist() != null) {
                refreshView.setData(bean.getStopInfo().getCoinlist());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests with these tags are cancelled on destroy so late replies are dropped.
        LiveApi.cancel("liveConsumeList");
        LiveApi.cancel("CheckAccostTime");
        CommonHttpUtil.cancel("setAttention");
    }
}
