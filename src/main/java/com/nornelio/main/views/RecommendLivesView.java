/*
 * Shows recommended anchors in a three-column grid and lets the user follow a selection before
 * entering the main screen. The constructor forwards fromLogin as the only argument, which setArgs
 * reads back. initViews starts the request for the recommended list and builds the adapter from
 * the reply. The enter button follows the selected ids and then enters, the skip button enters
 * directly, and entering always finishes the host activity. onDestroy cancels the requests tagged
 * by the two names it passes.
 */
package com.nornelio.main.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.AnchorApi;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.adapter.RecommendAdapter;
import com.nornelio.main.bean.RecommendBean;

import java.util.Arrays;
import java.util.List;

/**
 * 推荐主播
 */
public class RecommendLivesView extends BaseView implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RecommendAdapter adapter;
    private boolean fromLogin;

    public RecommendLivesView(Context context, ViewGroup parentView, boolean fromLogin) {
        super(context, parentView, fromLogin);
    }

    /**
     * Enters immediately when there is no adapter yet, meaning the list has not loaded or failed
     * to parse, or when nothing is selected.
     */
    private void saveSelectedAndEnter() {
        if (adapter == null) {
            enterMain();
            return;
        }
        String ids = adapter.getSelectedIds();
        if (TextUtils.isEmpty(ids)) {
            enterMain();
            return;
        }
        AnchorApi.followRecommend(ids, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a zero code enters the main screen; any other code leaves the user on this
                // view with no message.
                if (code == 0) {
                    enterMain();
                }
            }
        });
    }

    private void enterMain() {
        MainActivity.startWithInvite(mContext, fromLogin);
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_recommend_live;
    }

    @Override
    public void initViews() {
        findView(R.id.btn_enter).setOnClickListener(this);
        findView(R.id.btn_skip).setOnClickListener(this);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        AnchorApi.getRecommendLives(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        // Arrays.toString wraps the elements in brackets and joins them with ", ",
                        // so elements that are JSON object texts become one JSON array: {"a":1}
                        // and {"b":2} give [{"a":1}, {"b":2}].
                        List<RecommendBean> list = JSON.parseArray(Arrays.toString(info), RecommendBean.class);
                        // The adapter is only created once, so a second successful reply does not
                        // replace the list already shown.
                        if (adapter == null) {
                            adapter = new RecommendAdapter(mContext, list);
                            recyclerView.setAdapter(adapter);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("RecommendLivesVH:", e);
                    }
                }
            }
        });
    }


    @Override
    protected void setArgs(Object... args) {
        super.setArgs(args);
        // Reads the single Boolean passed by the constructor; a non-Boolean first argument throws
        // ClassCastException.
        fromLogin = (boolean) args[0];
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_enter) {
            saveSelectedAndEnter();
        } else if (id == R.id.btn_skip) {
            enterMain();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnchorApi.cancelRequests("getRecommend");
        AnchorApi.cancelRequests("recommendFollow");
    }
}
