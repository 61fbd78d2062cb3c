/*
 * Shows the user's spending records month by month in a paged list. The selected month is a
 * "yyyy-MM" string that starts as the current month and is sent with every page request. Picking
 * another month from the date row stores it and reloads the list. The month label shows the
 * consume_month text when the pick equals the starting month and the raw string otherwise. A
 * no-data view appears whenever a load gives an empty list.
 */
package com.nornelio.main.activity;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.LogHelper;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ConsumeRecordAdapter;
import com.nornelio.main.bean.ConsumeItem;

import java.util.Date;
import java.util.List;

import api.AnchorApi;

/**
 * 消费记录
 */
public class ConsumeRecordActivity extends AbsActivity implements View.OnClickListener {



    private TextView monthView;
    private TextView moneyView;
    private LinearLayout dateLayout;
    /**
     * Month sent with each page request, in the DateFormat pattern "yyyy-MM" as produced in
     * afterInit and by the year-month picker.
     */
    private String selectedDate;
    /**
     * Month at screen start. It is used only to decide whether the label shows the consume_month
     * text or the picked string.
     */
    private String currentMonth;
    private CommonRefreshView refreshView;
    /** The rows of every page loaded since the last refresh. */
    private ConsumeRecordAdapter adapter;

    private TextView noDataView;


    private void refreshList() {
        refreshView.refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_date) {
            DialogUtils.showYearMonthStringPicker(this, new DialogUtils.OnDateStringSelectListener() {
                @Override
                public void onDateStringSelected(String dateString) {
                    selectedDate = dateString;
                    LogHelper.logDebug("收支记录,选择日期:" + currentMonth + "--" + dateString);
                    // currentMonth is assigned during afterInit, before any click can arrive, so
                    // this equals call never sees it null.
                    if (currentMonth.equals(selectedDate)) {
                        monthView.setText(R.string.consume_month);
                    } else {
                        monthView.setText(selectedDate);
                    }

                    refreshList();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending record request by its tag before the base teardown runs.
        AnchorApi.cancelRequest("getExpensesRecord");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_consume_record;
    }

    /**
     * 消费记录
     */
    @Override
    protected void afterInit() {
        monthView = findViewById(R.id.tv_month);
        moneyView = findViewById(R.id.tv_money);
        dateLayout = findViewById(R.id.ll_date);
        noDataView = findViewById(R.id.tv_no_data);

        refreshView = findViewById(R.id.refresh_consume);
        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ConsumeItem>() {
            @Override
            public void loadData(int curPage, HttpCallback httpCallback) {
                // Every page request carries selectedDate, so changing it and refreshing loads the
                // records for that month.
                AnchorApi.getExpensesRecord(curPage, selectedDate, httpCallback);
            }

            @Override
            public List<ConsumeItem> processData(String[] result) {

                LogHelper.logDebug("收支记录数据,请求结果:" + (result == null ? "null" : JSON.toJSONString(result)));
                // The payload is the first info entry, a JSON object whose "list" array holds the
                // records. A missing entry, a missing "list" or bad JSON all end in null.
                if (result != null && result.length > 0 && result[0] != null) {
                    LogHelper.logDebug("收支记录数据:" + result[0]);
                    try {
                        JSONObject obj = JSON.parseObject(result[0]);
                        if (obj.containsKey("list")) {
                            return JSON.parseArray(obj.getString("list"), ConsumeItem.class);
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("GetExpensesRecord--->", e);
                    }
                }
                return null;
            }

            @Override
            public RefreshAdapter<ConsumeItem> getAdapter() {
                // Created once: the list asks for it on every reply, and a next page goes into it
                if (adapter == null) {
                    adapter = new ConsumeRecordAdapter(ConsumeRecordActivity.this);
                }
                return adapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ConsumeItem> list, int loadItemCount) {

            }

            @Override
            public void onRefreshSuccess(List<ConsumeItem> dataList, int loadItemCount) {
                // Both null and empty lists show the no-data view; any records hide it.
                if (dataList != null && !dataList.isEmpty()) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        dateLayout.setOnClickListener(this);
        //日期
        selectedDate = DateFormat.format("yyyy-MM", new Date()).toString();
        // currentMonth copies the starting month so later picks can be compared with it, and
        // refreshList then loads this month's records.
        currentMonth = selectedDate;
        refreshList();
    }


}
