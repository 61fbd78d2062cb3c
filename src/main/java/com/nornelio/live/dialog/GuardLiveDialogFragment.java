/*
 * A bottom sheet listing the guard users of a live room, with a count title, a help link and an
 * "open guard" button. The caller sets liveUid, source and listener before showing it.
 * CommonRefreshView loads pages through requestData and parseData, and the first page also
 * supplies the count and the help URL. The listener gets 0 when the open button is tapped. When
 * source is 1 and that button was never tapped, it gets 1 when the fragment is destroyed.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.live.R;
import com.nornelio.live.adapter.GuardListAdapter;
import com.nornelio.live.bean.GuardUserBean;

import java.util.List;

import api.LiveApi;

public class GuardLiveDialogFragment extends AbsDialogFragment {
    private GuardStateListener listener;
    /**
     * Only the value 1 changes behaviour: it enables the close callback in onDestroy.
     */
    private int source;
    /**
     * Set when the open button is tapped, so onDestroy does not also send type 1.
     */
    private boolean opened;

    public void setSource(int source) {
        this.source = source;
    }

    public void setListener(GuardStateListener listener) {
        this.listener = listener;
    }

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
        return R.layout.layout_dialog_guard_live;
    }

    private TextView numText;
    private ImageView helpButton;
    private CommonRefreshView refreshView;
    private TextView openButton;
    private GuardListAdapter adapter;
    private Group openGroup;
    private View emptyView;
    private String liveUid;
    /**
     * The last page number requested, so parseData knows when it is handling page 1.
     */
    private int requestType;
    /**
     * Filled from the page-1 response; it stays null until that response is parsed.
     */
    private String h5Url;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        numText = findViewById(R.id.dialog_guard_live_num);
        helpButton = findViewById(R.id.dialog_guard_live_help);
        refreshView = findViewById(R.id.dialog_guard_live_rv);
        openButton = findViewById(R.id.dialog_guard_live_open);
        openGroup = findViewById(R.id.dialog_guard_live_open_group);
        emptyView = findViewById(R.id.dialog_guard_empty_view);

        numText.setText(ResourceUtils.getString(R.string.guard));

        // Hides the open section when the viewer's user id equals liveUid, meaning the owner is
        // viewing their own room; an empty liveUid keeps it visible.
        if (!TextUtils.isEmpty(liveUid) && liveUid.equals(CommonAppConfig.getInstance().getUserId())) {
            openGroup.setVisibility(View.GONE);
        } else {
            openGroup.setVisibility(View.VISIBLE);
        }

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the first page is parsed passes a null h5Url.
                WebViewActivity.open(mContext, h5Url);
            }
        });

        // 开启守护
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing; opened is set before dismiss so the
                // destroy path skips its type 1 callback.
                if (null != listener) {
                    opened = true;
                    listener.onStateChanged(0);
                    dismiss();
                }
            }
        });

        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<GuardUserBean>() {
            @Override
            public void onRefreshSuccess(List<GuardUserBean> list, int dataCount) {
                // Shows the list when rows arrived and the empty view otherwise.
                if (list.size() > 0) {
                    refreshView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    refreshView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRefreshFailure() {
                refreshView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<GuardUserBean> list, int dataCount) {

            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Stored before the request so the matching parseData call can check for page 1.
                requestType = p;
                LiveApi.getGuardList(liveUid, p, callback);
            }

            @Override
            public List<GuardUserBean> processData(String[] info) {
                // Expects the first info element to hold an object with "nums", "h5_guard_desc"
                // and "list".
                JSONObject obj = JSON.parseObject(info[0]);
                // 仅第一页时更新人数和说明链接
                if (requestType == 1) {
                    int num = obj.getInteger("nums");
                    h5Url = obj.getString("h5_guard_desc");
                    // Example: nums 3 formats the guard_num string with "3"; nums 0 keeps the
                    // plain guard title set in onActivityCreated.
                    if (num > 0) {
                        numText.setText(String.format(ResourceUtils.getString(R.string.guard_num), String.valueOf(num)));
                    }
                }
                return JSON.parseArray(obj.getString("list"), GuardUserBean.class);
            }

            @Override
            public RefreshAdapter<GuardUserBean> getAdapter() {
                if (adapter == null) {
                    adapter = new GuardListAdapter(mContext);
                }
                return adapter;
            }
        });

        refreshView.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Example: with source 1, closing without tapping open sends onStateChanged(1); after
        // tapping open only 0 is sent; any other source never sends 1.
        if (source == 1) {
            if (!opened) {
                if (null != listener) {
                    listener.onStateChanged(1);
                }
            }
        }
        // Cancels any in-flight "getGuardList" request by its tag.
        LiveApi.cancelRequest("getGuardList");
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // The slide-up animation is set through the layout params here, not with
        // setWindowAnimations.
        params.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(params);
    }

    public interface GuardStateListener {

        /**
         * 状态变化回调
         *
         * @param type 0 点击开启守护, 1 窗口关闭时未开启守护
         */
        void onStateChanged(int type);

    }


}
