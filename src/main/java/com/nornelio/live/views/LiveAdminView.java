/*
 * Shows a live room's admin list in a RecyclerView and lets the user revoke an admin by tapping a
 * row. loadAdminList fetches the list for the room id given at construction. The shared callback
 * built in initViews parses the reply, fills or refreshes the adapter and rewrites the
 * "(shown/total)" counter. A tap opens a confirm dialog, then a setAdmin request whose reply
 * removes the row by uid. initViews must run before loadAdminList, because the callback it creates
 * is what the request reports to.
 */
package com.nornelio.live.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogHelper;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.views.BaseViewHolder2;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAdminListActivity;
import com.nornelio.live.adapter.LiveAdminListAdapter;
import com.nornelio.live.bean.LiveAdminBean;

import java.util.List;

import api.LiveApi;
import picker.OnItemClickListener;

/**
 * 管理员列表
 */

public class LiveAdminView extends BaseViewHolder2 implements OnItemClickListener<LiveAdminBean> {

    /**
     * Room whose admins are listed; it is sent with the list request and with every setAdmin call.
     */
    private String roomId;
    private RecyclerView recyclerView;
    /**
     * Created on the first successful list reply, so it stays null until then.
     */
    private LiveAdminListAdapter adminAdapter;
    private HttpCallback adminListCallback;
    private TextView adminCountView;
    /**
     * Raw "total" string from the server, shown as the denominator of the counter.
     */
    private String totalAdminCount;

    public LiveAdminView(Context context, ViewGroup parentView, String roomId) {
        super(context, parentView);
        this.roomId = roomId;
    }

    /**
     * Builds the label followed by "(" + rows in the adapter + "/" + total + ")". With 3 rows and
     * total "5" the text ends in "(3/5)". Call it only once adminAdapter exists.
     */
    private void updateCountText() {
        adminCountView.setText(ResourceUtils.getString(R.string.live_admin_count) + "(" + adminAdapter.getItemCount() + "/" + totalAdminCount + ")");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_admin_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adminCountView = findViewById(R.id.text);
        adminListCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] data) {
                // Only code 0 with a non-empty data array is handled; any other reply leaves the
                // list and the counter as they were.
                if (code == 0 && data != null && data.length > 0) {
                    String json = data[0];
                    if (json != null) {
                        try {
                            JSONObject obj = JSON.parseObject(json);
                            List<LiveAdminBean> list = JSON.parseArray(obj.getString("list"), LiveAdminBean.class);
                            // The first reply creates the adapter and registers this view as its
                            // click listener. Later replies only swap the data, so the listener is
                            // kept.
                            if (adminAdapter == null) {
                                adminAdapter = new LiveAdminListAdapter(mContext, list);
                                adminAdapter.setOnItemClickListener(LiveAdminView.this);
                                recyclerView.setAdapter(adminAdapter);
                            } else {
                                adminAdapter.setData(list);
                            }
                            totalAdminCount = obj.getString("total");
                            updateCountText();
                            findViewById(R.id.text).setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            // Malformed JSON is logged, and the view keeps its previous contents.
                            ErrorLogHelper.logException("LiveAdminVH:", e);
                        }
                    }
                }
            }
        };
    }


    @Override
    public void onBack() {
        // Inside the standalone admin list screen, back goes to that activity so it closes itself;
        // elsewhere the base holder handles it.
        if (mContext instanceof LiveAdminListActivity) {
            ((LiveAdminListActivity) mContext).onBackPressed();
        } else {
            super.onBack();
        }
    }

    public void loadAdminList () {
        // The result arrives in adminListCallback, which is still null if initViews has not run.
        LiveApi.getAdminList(roomId, adminListCallback);
    }

    @Override
    public void onPause() {
        // Drops the rows on screen; the next successful list load refills them through setData.
        if (adminAdapter != null) {
            adminAdapter.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests by their tags so that no reply is delivered to this view after
        // it is destroyed.
        LiveApi.cancelRequest("getAdminList");
        LiveApi.cancelRequest("setAdmin");
    }

    @Override
    public void onItemClick(LiveAdminBean bean, int position) {
        // The admin's nickname is formatted into the confirm text. Nothing is sent unless the user
        // confirms.
        DialogHelper.showConfirmDialog(mContext,String.format(ResourceUtils.getString(R.string.live_setting_tip_1),bean.getUserNiceName()), new DialogHelper.OnConfirmListener() {
            @Override
            public void onConfirmClick(Dialog dialog, String confirmText) {
                LiveApi.setAdmin(roomId,bean.getUid(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Failed or empty replies are ignored, and the row stays in the list.
                        if(!(code == 0 && info != null && info.length > 0)) {
                            return;
                        }

                        if(info[0] == null) {
                            return;
                        }

                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            //isadmin 为 0：已取消管理员，从列表移除
                            int isAdmin = obj.getIntValue("isadmin");
                            // fastjson's getIntValue yields 0 when the key is absent, so a reply
                            // without isadmin also removes the row. Any other value leaves the
                            // list untouched.
                            if (isAdmin == 0) {
                                if (adminAdapter != null) {
                                    // Removal goes by uid rather than by the clicked position, so
                                    // the matching row is found even if positions shifted while
                                    // the dialog and request were pending. The counter is then
                                    // redrawn with one row fewer.
                                    adminAdapter.removeByUid(bean.getUid());
                                    updateCountText();
                                }

                                boolean isLiveActivity = mContext instanceof LiveActivity;
                            }
                        } catch (JSONException e) {
                            ErrorLogHelper.logException("LiveAdminLV:", e);
                        }

                    }
                });
            }
        });

    }
}
