/*
 * Shows a vertically scrolling, paged list of gift receivers for one target id, under a title.
 * setArgs takes the title and target id from the constructor arguments; initView reads both, so
 * they must be stored before initView runs. CommonRefreshView asks AnchorApi for each page with
 * the target id, processData reads the entries from the "list" field, and the first page is
 * requested as soon as the view is built.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.main.R;
import com.nornelio.main.adapter.GiftReceiverAdapter;
import com.nornelio.main.bean.GiftReceiverBean;

import java.util.ArrayList;
import java.util.List;

import api.AnchorApi;

public class GiftReceiverView extends BaseView {

    private GiftReceiverAdapter adapter;

    private String title;
    private String targetId;
    private CommonRefreshView refreshView;

    public GiftReceiverView(Context context, ViewGroup parentView, Object... obj) {
        super(context, parentView, obj);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gift_receiver;
    }

    @Override
    public void initView() {
        // Inside LiveActivity the back button is hidden.
        if (mContext instanceof LiveActivity) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }
        refreshView = findViewById(R.id.gift_refresh_view);
        TextView titleView = findViewById(com.nornelio.common.R.id.titleView);
        // The title view may be absent from the layout, so the title is set only when it is found.
        if (titleView != null) {
            titleView.setText(title);
        }

        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new GiftReceiverAdapter(mContext);
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<GiftReceiverBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                AnchorApi.getGiftReceivers(targetId, p, callback);
            }

            @Override
            public List<GiftReceiverBean> processData(String[] info) {
                // info[0] is a JSON object whose "list" field holds the receiver array. Load-more
                // is turned back on each time such a page arrives, and a null or empty info gives
                // an empty list.
                if (info != null && info.length > 0 &&info[0] !=null) {
                    refreshView.setLoadMoreEnable(true);
                    JSONObject obj=JSON.parseObject(info[0]);
                    return JSON.parseArray(obj.getString("list"), GiftReceiverBean.class);
                } else {
                    return new ArrayList<>();
                }
            }

            @Override
            public RefreshAdapter<GiftReceiverBean> getAdapter() {
                return adapter;
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onRefreshSuccess(List<GiftReceiverBean> list, int listCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<GiftReceiverBean> list, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });

        // Loads the first page right away, using the targetId stored by setArgs.
        refreshView.refresh();
    }


    @Override
    protected void setArgs(Object... obj) {
        super.setArgs(obj);
        // Expects the title first and the target id second, both as Strings.
        if (obj!=null && obj.length>0){
            title = (String) obj[0];
            targetId = (String) obj[1];
        }
    }
}
