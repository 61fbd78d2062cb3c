/*
 * Shows a checkbox that stores a per-user on/off setting and, while it is on, a paged list of
 * followed contacts. The setting is read through PreferenceHelper under the user id followed by
 * "openNotifity", with true as the default, and it sets both the checkbox and the list's
 * visibility. The list pages through CommonHttpUtil.getFollowContacts for the class id passed to
 * launch and reloads on every resume. Tapping a contact opens that user's live room.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.main.R;
import com.nornelio.tx_im.helper.ContactsRemindAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.OnItemClickListener;

/**
 * 开播提醒
 */

public class LiveOpenRemindActivity extends AbsActivity implements OnItemClickListener<ContactsBean> {
    private CheckBox remindCheckBox;
    private CommonRefreshView refreshView;
    private ContactsRemindAdapter remindAdapter;
    private View backButton;
    /**
     * From the classID extra that launch sets; null if the activity is started without it.
     */
    private String classId;
    /**
     * Mirrors the checkbox. The click handler flips this flag instead of reading the box, so both
     * must start from the same stored value, as afterInit ensures.
     */
    private boolean remindEnabled;

    public static void launch(Context context, String classID) {
        Intent intent = new Intent(context, LiveOpenRemindActivity.class);
        intent.putExtra("classID", classID);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(ContactsBean bean, int position) {
        // Opens the live room of the contact's touid.
        RechargeNavigator.openLive(activityContext, bean.getTouid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests under these tags are cancelled after super.onDestroy.
        CommonHttpUtil.cancel("GetRemind");
        CommonHttpUtil.cancel("GetFollowList");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, even while the list is hidden.
        refreshView.refresh();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live_open_remind;
    }

    @Override
    protected void afterInit() {
        refreshView = findViewById(R.id.refreshView);
        remindCheckBox = findViewById(R.id.check);
        classId = getIntent().getStringExtra("classID");

        refreshView.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
        // The key is per user: user id "42" reads "42openNotifity", and a missing value counts as
        // on.
        remindEnabled = PreferenceHelper.getInstance().getBooleanWithDefault(CommonAppConfig.getInstance().getUserId() + "openNotifity", Boolean.TRUE);
        remindCheckBox.setChecked(remindEnabled);
        if (remindEnabled) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.GONE);
        }
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ContactsBean>() {
            @Override
            public void loadData(int p, HttpCallback callback) {
                // Sends the class id, the page number and a fixed 3 with every page request.
                CommonHttpUtil.getFollowContacts(classId, p, 3, callback);
            }

            @Override
            public List<ContactsBean> processData(String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        // Arrays.toString joins the elements into "[a, b]" text that parses as a
                        // JSON array; a malformed response is logged and an empty list is
                        // returned.
                        List<ContactsBean> list = JSON.parseArray(Arrays.toString(info), ContactsBean.class);

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getRemind() == 0) {
                                break;
                            }
                        }
                        return list;
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("LiveOpenRemindA:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<ContactsBean> getAdapter() {
                // Created once and reused; item clicks come back to onItemClick.
                if (remindAdapter == null) {
                    remindAdapter = new ContactsRemindAdapter(activityContext);
                    remindAdapter.setLoadListener(LiveOpenRemindActivity.this);
                }
                return remindAdapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<ContactsBean> list, int page) {

            }

            @Override
            public void onLoadMoreSuccess(List<ContactsBean> list, int page) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap flips the flag, shows or hides the list to match, and saves the new value at
        // once under the same per-user key.
        remindCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindEnabled = !remindEnabled;
                if (remindEnabled) {
                    refreshView.setVisibility(View.VISIBLE);
                } else {
                    refreshView.setVisibility(View.GONE);
                }
                PreferenceHelper.getInstance().putBoolean(CommonAppConfig.getInstance().getUserId() + "openNotifity", remindEnabled);
            }
        });
    }
}
