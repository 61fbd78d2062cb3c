/*
 * Lists interactive messages page by page from AnchorApi.getNewComments in a MsgDynamicAdapter
 * that is built once and reused. Tapping a row fetches that dynamic's full detail and opens
 * ActiveDetailActivity with it. The list reloads on every resume, and pending requests are
 * cancelled on destroy.
 */
package com.nornelio.main.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.main.R;
import com.nornelio.main.adapter.MsgDynamicAdapter;
import com.nornelio.main.bean.DynamicBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.AnchorApi;
import picker.OnItemClickListener;

@Route(path = "/main/MainMsgDynamicActivity")
public class MainMsgDynamicActivity extends AbsActivity implements OnItemClickListener<DynamicBean> {
    private CommonRefreshView refreshView;
    private MsgDynamicAdapter adapter;

    /**
     * The detail page opens only if the response code is 0, info[0] is present and it parses to a
     * non-null ActiveBean; any other result does nothing, and parse errors are only logged.
     */
    @Override
    public void onItemClick(DynamicBean bean, int position) {
        AnchorApi.getDynamicDetail(bean.getDynamicid(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        // Only the first element of info is used as the detail object.
                        ActiveBean activeBean = JSON.parseObject(info[0], ActiveBean.class);
                        if (activeBean != null) {
                            ActiveDetailActivity.start(activityContext, activeBean);
                        }
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("MainMsgDynamicA:", e);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending requests tagged with these names.
        AnchorApi.cancel("getNewComments");
        AnchorApi.cancel("getDynamicDetail");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after afterInit, so the list loads
        // at start and again after returning from a detail page.
        refreshView.refresh();
    }

    @Override
    protected int getLayoutId2() {
        // Reuses activity_live_class, which must contain refreshView and btn_back.
        return R.layout.activity_live_class;
    }

    @Override
    protected void afterInit() {
        setTitleText(getString(R.string.interactive_message));
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<DynamicBean>() {
            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void loadData(int page, HttpCallback callback) {
                // The page number comes straight from the refresh view.
                AnchorApi.getNewComments(page, callback);
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public List<DynamicBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        // Arrays.toString wraps the element strings as "[a, b]", turning a set of
                        // JSON object strings into one JSON array for parseArray.
                        return JSON.parseArray(Arrays.toString(info), DynamicBean.class);
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("MainMsgDynamicA:", e);
                    }
                }
                // Null, empty or unparsable data yields an empty list instead of null or an
                // exception.
                return new ArrayList();
            }

            @Override
            public RefreshAdapter<DynamicBean> getAdapter() {
                // Built once so that every page goes into the same adapter; row clicks come back
                // to onItemClick.
                if (adapter == null) {
                    adapter = new MsgDynamicAdapter(activityContext);
                    adapter.setLoadListener(MainMsgDynamicActivity.this);
                }
                return adapter;
            }

            @Override
            public void onLoadMoreSuccess(List<DynamicBean> data, int loadItemCount) {

            }

            @Override
            public void onRefreshSuccess(List<DynamicBean> data, int listCount) {

            }

        });
        // Back button in the layout simply finishes the activity.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
