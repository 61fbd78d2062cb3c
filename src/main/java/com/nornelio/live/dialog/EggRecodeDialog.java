/*
 * A bottom sheet that shows a paged list of egg records. CommonRefreshView drives the loading: it
 * calls requestData with a page number, passes the response through parseData to build
 * EggRecordBean items, and shows them with the adapter from getAdapter. parseData also shows or
 * hides the header row depending on whether any records exist. The pending request is cancelled by
 * tag when the view is destroyed.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.live.R;
import com.nornelio.live.adapter.EggRecordAdapter;
import com.nornelio.live.bean.EggRecordBean;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

/**
 * 砸蛋 - 记录
 */
public class EggRecodeDialog extends AbsDialogFragment {

    private CommonRefreshView refreshView;
    private EggRecordAdapter adapter;
    private View topLayout;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_egg_record;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        topLayout = findViewById(R.id.ll_top);
        refreshView = findViewById(R.id.refreshView);
        // This layout replaces the list when loading returns no records.
        refreshView.setEmptyLayoutId(R.layout.view_no_record_egg);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<EggRecordBean>() {

            @Override
            public void onRefreshSuccess(List<EggRecordBean> data, int dataCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // The page number p comes from CommonRefreshView; the callback sends the response
                // back to it, and it then calls parseData.
                LiveApi.getEggRecord(p, callback);
            }

            @Override
            public List<EggRecordBean> processData(String[] info) {
                // Starts as an empty list, so a null or empty info array returns no rows instead
                // of null.
                List<EggRecordBean> list = new ArrayList<>();
                if (info != null && info.length > 0) {
                    // The records sit under the "list" key of the first info element.
                    JSONObject obj = JSON.parseObject(info[0]);

                    try {
                        list = JSON.parseArray(obj.getString("list"), EggRecordBean.class);
                        // The header stays visible if this page has records or the adapter already
                        // holds rows, so an empty later page does not hide it.
                        if ((list != null && !list.isEmpty()) || adapter.getItemCount() > 0) {
                            topLayout.setVisibility(View.VISIBLE);
                        } else {
                            topLayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("LiveBlackA:", e);
                    }
                }

                return list;
            }

            @Override
            public RefreshAdapter<EggRecordBean> getAdapter() {
                // Created on first request and returned on every later call, so all pages use one
                // adapter.
                if (adapter == null) {
                    adapter = new EggRecordAdapter(mContext);
                }

                return adapter;
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<EggRecordBean> data, int dataCount) {

            }
        });
        // Called after setDataHelper because the first load needs the helper to request and parse.
        refreshView.initData();

        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels the in-flight "getEggRecord" request so a late response does not update views
        // that no longer exist.
        LiveApi.cancelRequest("getEggRecord");
        super.onDestroyView();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // A full-width sheet 431 dp tall, anchored at the bottom, that slides up.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils.dpToPx(431);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

}
