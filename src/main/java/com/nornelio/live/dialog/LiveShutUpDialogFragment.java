/*
 * Lists the users muted in a room page by page and lets the viewer unmute one. CommonRefreshView
 * drives loading through the DataHelper2. Its loadPage requests page p from LiveApi.getShutUpList,
 * and parseResponse turns the reply into LiveShutUpBean items shown by a lazily built
 * LiveShutUpAdapter. Tapping an item asks for confirmation, calls LiveApi.cancelShutUp and, on
 * success, removes that user from the adapter. setRoomId must be called before the dialog is
 * shown.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveShutUpAdapter;
import com.nornelio.live.bean.LiveShutUpBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.LiveApi;
import picker.OnItemClickListener;

/**
 * 禁言列表
 */

public class LiveShutUpDialogFragment extends AbsDialogFragment implements OnItemClickListener<LiveShutUpBean> {
    private CommonRefreshView listView;
    private TextView titleView;
    private String roomId;
    private LiveShutUpAdapter adapter;
    /**
     * Notified after the back button has closed this dialog.
     */
    private LiveMuteListDialogFragment.BackListener muteListListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shut_up;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a room id nothing is bound, not even the back button, and no page is requested;
        // the dialog can still be cancelled because canCancel returns true.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        titleView = findViewById(R.id.titleView);
        titleView.setText(R.string.live_user_shut_up_list);
        listView = findViewById(R.id.refreshView);
        // Layout shown when the list has no entries.
        listView.setEmptyLayoutId(R.layout.view_no_data_shut_up);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then lets the listener react.
                dismiss();
                if (muteListListener != null) {
                    muteListListener.onBack();
                }
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        listView.setDataHelper(new CommonRefreshView.DataHelper2<LiveShutUpBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                LiveApi.getShutUpList(roomId, p, callback);
            }

            @Override
            public List<LiveShutUpBean> processData(String[] info) {
                List<LiveShutUpBean> list = null;
                if (info != null && info.length > 0) {
                    try {
                        list = JSON.parseArray(Arrays.toString(info), LiveShutUpBean.class);
                    } catch (JSONException e) {
                        JsonLog.logException("LiveShutUpDF:", e);
                    }
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }


            @Override
            public void onRefreshSuccess(List<LiveShutUpBean> list, int p) {

            }

            @Override
            public void onLoadMoreSuccess(List<LiveShutUpBean> list, int p) {

            }

            @Override
            public void onRefreshFailure() {

            }


            @Override
            public RefreshAdapter<LiveShutUpBean> getAdapter() {
                // Built once and reused across refreshes; the fragment is registered on it so item
                // taps reach onItemClick.
                if (adapter == null) {
                    adapter = new LiveShutUpAdapter(mContext);
                    adapter.setLoadListener(LiveShutUpDialogFragment.this);
                }
                return adapter;
            }

            @Override
            public void onLoadMoreFailure() {


            }
        });
        // Loads the first page right after wiring.
        listView.refresh();


    }

    @Override
    public void onItemClick(LiveShutUpBean liveShutUpBean, int position) {
        // Copied into a final local so the nested callbacks can reach it.
        final LiveShutUpBean bean = liveShutUpBean;
        DialogUtils.showConfirmDialog(mContext, StringResources.getString(R.string.live_setting_tip_2), new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {

                LiveApi.cancelShutUp(roomId, bean.getUid(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Only code 0 removes the row; the server message is toasted for every
                        // result.
                        if (code == 0) {
                            if (adapter != null) {
                                adapter.removeUser(bean.getUid());
                            }
                        }
                        ToastUtil.showToast(msg);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the pending list and unmute requests by their tags before destruction.
        LiveApi.cancelRequest("getLiveShutUpList");
        LiveApi.cancelRequest("LiveCancelShutUp");
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setMuteListListener(LiveMuteListDialogFragment.BackListener muteListListener) {
        this.muteListListener = muteListListener;
    }

    /**
     * Must be set before onActivityCreated runs; every page load and unmute call reads it again.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
