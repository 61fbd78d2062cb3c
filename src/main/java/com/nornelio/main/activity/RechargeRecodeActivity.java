/*
 * Recharge record list. afterInit configures a CommonRefreshView whose DataHelper2 fetches pages
 * through AnchorApi.getChargeRecord and parses them into ChargeRecodeBean rows. The rows appear
 * through a ChargeRecordAdapter that is created once. onResume triggers a refresh every time the
 * screen returns, which relies on afterInit having set refreshView before the first resume. When
 * no rows come back, the default no-data layout is used. The request is cancelled by tag before
 * super.onDestroy.
 */
package com.nornelio.main.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.live.bean.HistoryUserBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ChargeRecordAdapter;
import com.nornelio.main.bean.ChargeRecodeBean;

import java.util.ArrayList;
import java.util.List;

import api.AnchorApi;
import picker.OnItemClickListener;

@Route(path = "/main/RechargeRecodeActivity")
public class RechargeRecodeActivity extends AbsActivity implements OnItemClickListener<HistoryUserBean> {

    private CommonRefreshView refreshView;
    private ChargeRecordAdapter adapter;

    @Override
    public void onItemClick(HistoryUserBean bean, int position) {
        // Opens the recharge screen for the clicked history item's live id.
        RechargeNavigator.open(activityContext, bean.getLiveid());
    }

    @Override
    protected void onDestroy() {
        AnchorApi.cancel("getChargeRecord");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView.refresh();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_recharge_recode;
    }

    @Override
    protected void afterInit() {
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ChargeRecodeBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                // p is the page number the refresh view asks for, and the callback receives the
                // raw server reply.
                AnchorApi.getChargeRecord(p, callback);
            }

            @Override
            public List<ChargeRecodeBean> processData(String[] info) {
                List<ChargeRecodeBean> dataList = new ArrayList<>();
                // Only the first element is read, as a JSON array of records. A null or empty
                // reply yields an empty list, never null.
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        dataList = JSON.parseArray(info[0], ChargeRecodeBean.class);
                    } catch (JSONException e) {
                        JsonLog.logException("RechargeRecodeA:", e);
                    }
                }
                return dataList;
            }

            @Override
            public RefreshAdapter<ChargeRecodeBean> getAdapter() {
                // Created lazily and reused, so repeated refreshes keep one adapter instance.
                if (adapter == null) {
                    adapter = new ChargeRecordAdapter(activityContext);
                }
                return adapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ChargeRecodeBean> list, int p) {

            }

            @Override
            public void onRefreshSuccess(List<ChargeRecodeBean> list, int p) {

            }
        });
    }
}
