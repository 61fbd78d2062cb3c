/*
 * Shows a paged list of followed users inside a CommonRefreshView for the user id given at
 * construction. A DataHelper2 supplies the page request, which parses each reply from an array of
 * JSON object strings into ContactsBean objects, and lazily builds one adapter. Tapping a contact
 * opens that user's card when hosted in a LiveActivity and the user's home page anywhere else.
 * onClick empties the search box and reloads the list. onDestroy cancels the pending request by
 * its tag.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ContactsBean;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ContactsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.OnItemClickListener;
/**
 * Contacts list of followed users.
 */
public class FollowContactsView extends BaseListPageView implements View.OnClickListener, OnItemClickListener<ContactsBean> {
    /**
     * Null until initView runs, which is why refreshData and onClick check it.
     */
    private CommonRefreshView refreshView;
    /**
     * Bound in initView; only onClick reads it, to clear its text.
     */
    private EditText searchEdit;
    private ContactsAdapter adapter;
    /**
     * Sent with every page request.
     */
    private String followUserId;

    public FollowContactsView(Context context, ViewGroup parentView, String followUserId) {
        super(context, parentView);
        this.followUserId = followUserId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_contacts_friend;
    }

    @Override
    public void initView() {
        searchEdit = findViewById(R.id.edit);
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_contacts);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The four lifecycle callbacks are left empty; only loadData, processData and getAdapter
        // do work.
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<ContactsBean>() {
            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onRefreshSuccess(List<ContactsBean> list, int loadItemCount) {
            }

            @Override
            public void onLoadMoreSuccess(List<ContactsBean> elements, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Sends the stored user id, the page number and a fixed third argument of 3.
                CommonHttpUtil.getFollowContacts(followUserId, p, 3, callback);
            }

            @Override
            public List<ContactsBean> processData(String[] info) {
                // A missing or empty reply yields an empty page instead of null.
                if (info == null || info.length <= 0) {
                    return new ArrayList<>();
                }
                try {
                    // Logs the raw reply, serialized back to JSON, before parsing it.
                    Logger.logError("ContactsFollowViewHolder", "Follow\u6570\u636e:" + JSON.toJSONString(info));
                    // Arrays.toString wraps the elements in brackets separated by ", ", so a set
                    // of JSON object strings becomes one JSON array. For example, {"touid":"5"}
                    // and {"touid":"6"} become [{"touid":"5"}, {"touid":"6"}].
                    return JSON.parseArray(Arrays.toString(info), ContactsBean.class);
                } catch (JSONException e) {
                    // A malformed reply is logged and treated as an empty page.
                    JsonLog.logException("ContactsFollowVH:", e);
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<ContactsBean> getAdapter() {
                // Built on the first call and reused for every later page.
                if (adapter == null) {
                    adapter = new ContactsAdapter(mContext);
                    adapter.setLoadListener(FollowContactsView.this);
                }
                return adapter;
            }
        });

        // Puts the follow-specific message on the empty layout chosen above.
        TextView tvEmpty = refreshView.getEmptyLayout().findViewById(R.id.tv_empty);
        tvEmpty.setText(mContext.getString(R.string.no_contacts_attention_tip));
    }

    @Override
    public void refreshData() {
        if (refreshView != null) {
            refreshView.refresh();
        }
    }

    @Override
    public void onItemClick(ContactsBean bean, int position) {
        if (mContext instanceof LiveActivity) {
            // Followed contacts are opened by getTouid, whereas the fan and friend lists use
            // getUid.
            RechargeNavigator.openUserCard(mContext, bean.getTouid(), true, ((LiveActivity) mContext).getAnchorUid());
        } else {
            RechargeNavigator.openUserHome(mContext, bean.getTouid());
        }
    }

    @Override
    public void onClick(View v) {
        if (searchEdit != null) {
            // Emptying the box first means the reload that follows starts from an empty search
            // field.
            searchEdit.setText(""); // Clear the search text
        }
        if (refreshView != null) {
            refreshView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending follow request by the tag it was sent with.
        CommonHttpUtil.cancel("GetFollowList");
    }
}
