/*
 * Lists the user's watch history in a paged, refreshable list; tapping an entry opens that live
 * room. afterInit sets up a CommonRefreshView whose data helper pages through
 * AnchorApi.getWatchRecordPage and flattens day groups into one list for WatchRecordAdapter. The
 * clear button appears once any history is parsed. Confirming the delete dialog runs loadHistory,
 * which clears the history on the server, then empties the list and hides the button on success.
 * The list reloads on every resume, and the btn_look view posts WatchRecordEvent and closes the
 * screen.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.HistoryDeleteDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.live.bean.HistoryDataBean;
import com.nornelio.live.bean.HistoryUserBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.WatchRecordAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import picker.OnItemClickListener;

import event.WatchRecordEvent;

import api.AnchorApi;

/**
 * 观看历史
 */

public class LiveLookHistoryActivity extends AbsActivity implements OnItemClickListener<HistoryUserBean> {

    private CommonRefreshView refreshView;
    private WatchRecordAdapter recordAdapter;
    /**
     * Made visible when parsed data has at least one day group; only loadHistory hides it.
     */
    private View clearButton;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LiveLookHistoryActivity.class));
    }

    private void showClearDialog(View clickedView) {
        // After the user confirms in the dialog, the delete listener runs loadHistory.
        HistoryDeleteDialogFragment deleteDialog = new HistoryDeleteDialogFragment(getString(R.string.delete_record_tip));
        deleteDialog.setDeleteListener(() ->
                loadHistory());
        deleteDialog.show(getSupportFragmentManager(), "HistoryDeleteDialogFragment");
    }

    private void finishWithEvent(View clickedView) {
        EventBus.getDefault().post(new WatchRecordEvent());
        finish();
    }

    private void loadHistory() {
        // Asks the server to clear the history. The response content is not read; success alone
        // empties the adapter, ends the refresh and hides the clear button.
        AnchorApi.setWatchRecordClear(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                recordAdapter.clearItems();
                refreshView.completeRefresh();
                clearButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(HistoryUserBean bean, int position) {
        // Opens the live room by the entry's live id.
        RechargeNavigator.openLive(activityContext, bean.getLiveid());
    }

    @Override
    protected void onDestroy() {
        // Requests under these tags are cancelled before the activity is torn down.
        AnchorApi.cancel("getWatchRecord");
        AnchorApi.cancel("SetWatchRecordClear");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after afterInit, so the list is fetched
        // again each time the screen returns.
        refreshView.refresh();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_class;
    }

    @Override
    protected void afterInit() {
        setTitleText(getString(R.string.look_record));
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_record_empty);

        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<HistoryUserBean>() {
            @Override
            public void loadData(int page, HttpCallback callback) {
                AnchorApi.getWatchRecordPage(page, callback);
            }

            @Override
            public List<HistoryUserBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        // Arrays.toString joins the elements as "[a, b]"; each element is JSON
                        // object text, so the result parses as an array of day groups. Groups
                        // holding 3 and 0 entries give a 3-item list.
                        List<HistoryDataBean> temp = JSON.parseArray(Arrays.toString(info), HistoryDataBean.class);

                        List<HistoryUserBean> result = new ArrayList<>();

                        for (int i = 0; i < temp.size(); i++) {
                            List<HistoryUserBean> itemList = temp.get(i).getSons();
                            // Empty groups add nothing. The day is set only on each group's first
                            // entry, so in the flat list it appears where each new day begins.
                            if (itemList.size() > 0) {
                                itemList.get(0).setDay(temp.get(i).getDay());
                                result.addAll(itemList);
                            }
                        }
                        if (temp.size() > 0) {
                            clearButton.setVisibility(View.VISIBLE);
                        }
                        return result;
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LiveLookHistoryA:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<HistoryUserBean> getAdapter() {
                // Created once and reused across refreshes; item clicks come back to onItemClick.
                if (recordAdapter == null) {
                    recordAdapter = new WatchRecordAdapter(activityContext);
                    recordAdapter.setLoadListener(LiveLookHistoryActivity.this);
                }
                return recordAdapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<HistoryUserBean> list, int page) {

            }

            @Override
            public void onLoadMoreSuccess(List<HistoryUserBean> list, int page) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        clearButton = findViewById(R.id.tv_clear);
        clearButton.setOnClickListener(v -> showClearDialog(v));

        // The btn_look view is looked up inside refreshView rather than the activity layout.
        View viewLook = refreshView.findViewById(R.id.btn_look);
        viewLook.setOnClickListener(v -> finishWithEvent(v));
    }
}
