/*
 * Shows a paged list of fan contacts inside a CommonRefreshView. The view hands CommonRefreshView
 * a DataHelper2 that supplies the page request, the parsing of each reply into ContactsBean
 * objects and a lazily built adapter; CommonRefreshView drives the loading. Tapping a contact
 * opens that user's card when hosted in a LiveActivity and the user's home page anywhere else.
 * onDestroy cancels the pending request by its tag.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
import com.nornelio.common.views.BaseListPageView;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.main.R;
import com.nornelio.main.adapter.ContactsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.OnItemClickListener;
/**
 * Contacts list of fans.
 */
public class FansContactsView extends BaseListPageView implements OnItemClickListener<ContactsBean> {
    /**
     * Null until initView runs, which is why refreshData checks it.
     */
    private CommonRefreshView refreshView;
    private ContactsAdapter adapter;
    private View topLayout;
    /**
     * Set by the constructor; page requests here are made without it.
     */
    private String userId;

    public FansContactsView(Context context, ViewGroup parentView, String userId) {
        super(context, parentView);
        this.userId = userId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_contacts_friend;
    }

    @Override
    public void initView() {
        topLayout = findViewById(R.id.ll_top);
        // Hides the top section of the shared contacts layout; the follow and friend lists keep
        // it.
        topLayout.setVisibility(View.GONE);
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
                // CommonRefreshView chooses the page number p and receives the reply through the
                // callback.
                CommonHttpUtil.getFanContacts(p, callback);
            }

            @Override
            public List<ContactsBean> processData(String[] info) {
                // A missing or empty reply yields an empty page instead of null.
                if (info == null || info.length <= 0) {
                    return new ArrayList<>();
                }
                try {
                    // Arrays.toString joins the elements as "[a, b]". When each element is a JSON
                    // object string, such as {"uid":"1"} and {"uid":"2"}, the result is the JSON
                    // array [{"uid":"1"}, {"uid":"2"}].
                    return JSON.parseArray(Arrays.toString(info), ContactsBean.class);
                } catch (JSONException e) {
                    // A malformed reply is logged and treated as an empty page.
                    JsonLog.logException("ContactsFansVH:", e);
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<ContactsBean> getAdapter() {
                // Built on the first call and reused for every later page.
                if (adapter == null) {
                    adapter = new ContactsAdapter(mContext);
                    adapter.setLoadListener(FansContactsView.this);
                }
                return adapter;
            }
        });
        // Replaces the text of the empty layout chosen above with the fan-specific message.
        TextView tvEmpty = refreshView.getEmptyLayout().findViewById(R.id.tv_empty);
        tvEmpty.setText(mContext.getString(R.string.no_fans_tip));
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
            // Fans are identified by getUid; the host's anchor id is passed so the card opens in
            // the context of that live room.
            RechargeNavigator.openUserCard(mContext, bean.getUid(), true, ((LiveActivity) mContext).getAnchorUid());
        } else {
            RechargeNavigator.openUserHome(mContext, bean.getUid());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending fan request by the tag it was sent with.
        CommonHttpUtil.cancel("GetFanList");
    }
}
