/*
 * Shows the admin list of one live room in a bottom sheet and lets the user revoke an admin from
 * it. onActivityCreated binds the views, builds the shared list callback and starts the first
 * load. That callback parses the reply into the adapter, the title counter and the empty hint.
 * Tapping an entry asks for confirmation, then calls LiveApi.setAdmin and drops the entry locally
 * once the reply's isadmin is 0. setLiveId has to be called before the dialog is shown, because
 * the first load reads liveId.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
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
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveAdminListAdapter;
import com.nornelio.live.bean.LiveAdminBean;

import java.util.List;

import api.LiveApi;

import picker.OnItemClickListener;

public class LiveMuteListDialogFragment extends AbsDialogFragment implements OnItemClickListener<LiveAdminBean> {

    private RecyclerView recyclerView;
    private LiveAdminListAdapter adapter;
    private String liveId;

    private BackListener listener;
    private HttpCallback callback;
    private TextView titleView;
    /**
     * Server-supplied total, kept as a string and shown as the denominator of the title counter;
     * it stays null until the first list reply arrives.
     */
    private String total;

    /**
     * Builds the title as the admin label followed by current count over total, e.g. 3 entries and
     * a total of "5" give "(3/5)". It needs titleView and adapter to exist, so it runs only from
     * the reply handlers.
     */
    private void updateTitle() {
        titleView.setText(ResourceUtils.getString(R.string.live_admin)
            + "(" + adapter.getItemCount() + "/" + total + ")");
    }

    /**
     * Reuses the callback field, which is assigned only in onActivityCreated, so a call made
     * earlier would hand a null callback to the request.
     */
    public void loadAdminList() {
        LiveApi.getAdminList(liveId, callback);
    }

    @Override
    public void onItemClick(final LiveAdminBean bean, int position) {
        // The user name from getUserNiceName is formatted into the live_setting_tip_1 text;
        // nothing is sent until the user confirms.
        DialogHelper.showConfirmDialog(mContext, String.format(ResourceUtils.getString(R.string.live_setting_tip_1),
            bean.getUserNiceName()),
            new DialogHelper.OnConfirmListener() {
                @Override
                public void onConfirmClick(Dialog dialog, String content) {
                    LiveApi.setAdmin(liveId, bean.getUid(), new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            // Only a zero code with a non-null first info element is handled; any
                            // other reply leaves the list as it is.
                            if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                                JSONObject obj = null;
                                try {
                                    obj = JSON.parseObject(info[0]);
                                    int isadmin = obj.getIntValue("isadmin");
                                    // The row is removed only when the reply's isadmin is 0.
                                    // Removal goes by uid rather than by the clicked position.
                                    if (isadmin == 0) {
                                        if (adapter != null) {
                                            adapter.removeByUid(bean.getUid());
                                            updateTitle();
                                        }
                                    }
                                } catch (JSONException e) {
                                    ErrorLogHelper.logException("LiveMuteListDF:", e);
                                }

                            }
                        }
                    });
                }
            });
    }

    public interface BackListener {
        void onBack();
    }

    public void setListener(BackListener listener) {
        this.listener = listener;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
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
    protected int getLayoutId() {
        return R.layout.view_live_admin_list;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        titleView = findViewById(R.id.iv_title);
        // Dismisses first and then notifies the listener; without a listener the button only
        // closes the dialog.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != listener) {
                    listener.onBack();
                }
            }
        });

        // Shared by the first load and every later loadAdminList call: the first reply creates and
        // attaches the adapter, later replies only replace its data.
        callback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    JSONObject obj = null;
                    try {
                        obj = JSON.parseObject(info[0]);
                        // The first info element is an object whose "list" field holds the admin
                        // array and whose "total" field feeds the title.
                        List<LiveAdminBean> list = JSON.parseArray(obj.getString("list"), LiveAdminBean.class);

                        if (adapter == null) {
                            adapter = new LiveAdminListAdapter(mContext, list);
                            adapter.setOnItemClickListener(LiveMuteListDialogFragment.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setData(list);
                        }
                        total = obj.getString("total");
                        updateTitle();
                        // The empty hint is visible when the parsed list is null or empty and
                        // hidden otherwise.
                        findViewById(R.id.text).setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LiveMuteListDF:", e);
                    }
                }
            }
        };
        loadAdminList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks LiveApi to cancel anything still pending under both request tags before the adapter
        // is cleared.
        LiveApi.cancelRequest("getAdminList");
        LiveApi.cancelRequest("setAdmin");
        if (adapter != null) {
            adapter.clear();
        }
    }


}
