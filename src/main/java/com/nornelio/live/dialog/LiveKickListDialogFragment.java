/*
 * Shows a bottom sheet listing the users returned by LiveApi.getLiveBlackList for liveId, paged
 * through CommonRefreshView. Each page arrives as a string array that processData joins into JSON
 * text and parses into LiveShutUpBean rows for LiveBlackAdapter. Tapping a row opens a
 * confirmation dialog, then calls liveCancelBlack and removes the row by uid when the server
 * answers with code 0. setLiveId must be called before the fragment reaches onActivityCreated, or
 * no views are bound and nothing loads.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveBlackAdapter;
import com.nornelio.live.bean.LiveShutUpBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.LiveApi;
import picker.OnItemClickListener;

/**
 * 直播间踢人列表
 */

public class LiveKickListDialogFragment extends AbsDialogFragment implements OnItemClickListener<LiveShutUpBean> {

    /**
     * Notified after the dialog dismisses itself from the back button; stays null unless
     * setCallback is called.
     */
    private LiveMuteListDialogFragment.BackListener callback;
    private TextView titleView;
    private CommonRefreshView refreshView;
    private String liveId;
    /**
     * Created lazily in getAdapter; onItemClick checks it for null because the network reply can
     * arrive after teardown.
     */
    private LiveBlackAdapter adapter;

    /**
     * item点击
     */
    @Override
    public void onItemClick(LiveShutUpBean bean, int position) {
        // The request is sent only after the user confirms; cancelling the tip dialog leaves the
        // list unchanged.
        DialogHelper.showConfirmDialog(mContext, ResourceUtils.getString(R.string.live_setting_tip_3), new DialogHelper.OnConfirmListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                LiveApi.liveCancelBlack(liveId, bean.getUid(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // The row is removed by uid, not by the position passed in. The server
                        // message is toasted whether or not the call succeeded.
                        if (code == 0 && adapter != null) {
                            adapter.removeByUid(bean.getUid());
                        }
                        ToastUtil.showToast(msg);
                    }
                });
            }
        });
    }

    public void setCallback(LiveMuteListDialogFragment.BackListener callback) {
        this.callback = callback;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shut_up;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty liveId skips all setup, so the list, title and back button handler are never
        // bound.
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        titleView = findViewById(R.id.titleView);
        titleView.setText(R.string.live_kick_list);
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.layout_no_data_default);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onBack();
                }
            }
        });
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveShutUpBean>() {

            @Override
            public void loadData(int p, HttpCallback callback) {
                // p is the page index chosen by CommonRefreshView; the callback it supplies feeds
                // processData.
                LiveApi.getLiveBlackList(liveId, p, callback);
            }

            @Override
            public List<LiveShutUpBean> processData(String[] arr) {
                List<LiveShutUpBean> list = new ArrayList<>();
                if (arr != null && arr.length > 0) {
                    try {
                        // Arrays.toString joins the elements as "[a, b]", so two object strings
                        // such as {"uid":"1"} and {"uid":"2"} become the JSON array [{"uid":"1"},
                        // {"uid":"2"}].
                        String json = Arrays.toString(arr);
                        list = JSON.parseArray(json, LiveShutUpBean.class);
                    } catch (JSONException e) {
                        JsonLog.logException("LiveKickListDF:", e);
                    }
                }
                return list;
            }

            @Override
            public RefreshAdapter<LiveShutUpBean> getAdapter() {
                if (adapter == null) {
                    adapter = new LiveBlackAdapter(mContext);
                    // The fragment itself is the item listener, which routes row taps to onItemClick.
                    adapter.setLoadListener(LiveKickListDialogFragment.this);
                }
                return adapter;
            }

            // These result hooks are left empty; CommonRefreshView handles the list updates.
            @Override
            public void onLoadMoreSuccess(List<LiveShutUpBean> list, int p) {

            }

            @Override
            public void onRefreshSuccess(List<LiveShutUpBean> list, int p) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        // Starts the first page load once the data helper and adapter are in place.
        refreshView.initData();
    }

    @Override
    public void onDestroy() {
        // Cancels requests under the same names as the two LiveApi calls used here, before the
        // fragment is torn down.
        LiveApi.cancel("getLiveBlackList");
        LiveApi.cancel("liveCancelBlack");
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, content height, pinned to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


}
