/*
 * Shows a paged contribution ranking on top of CommonRefreshView. initViews installs a DataHelper2
 * whose loadData picks one of three request paths from the from and type strings. Its processData
 * turns the JSON reply into list rows and, on the way, fills the caller's total label once and
 * binds the viewer's own row through bindSelf. The adapter is built lazily on the first getAdapter
 * call and sends row taps back to this view, which opens the tapped user's home. autoRefresh
 * starts the first load at most once, and each successful refresh records its page and forwards it
 * to the optional page listener.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.CommonRefreshView;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.adapter.ContributeListAdapter;
import com.nornelio.live.bean.LiveContributeListBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import api.LiveApi;
import picker.OnItemClickListener;

/**
 * <p>贡献榜页面</p>
 */
public class ContributeListView extends BaseView implements OnItemClickListener<LiveContributeListBean> {
    protected CommonRefreshView refreshView;
    protected ContributeListAdapter adapter;
    private View selfLayout;
    private TextView orderText;
    private TextView rankText;
    private FrameAvatar avatar;
    private TextView nameText;
    private TextView votesText;
    private ImageView sexIcon;
    private GradeView gradeView;
    /**
     * Label supplied by the caller and possibly null; processData writes to it only while its text
     * is empty.
     */
    private TextView totalView;
    /**
     * Cleared by consumeFirstLoad, so autoRefresh can start a load at most once per instance.
     */
    protected boolean firstLoad = true;
    private OnPageChangeListener2 pageListener;
    /**
     * Page number from the last successful refresh; it starts at 1 before any load.
     */
    private int page = 1;

    private String userId;

    private String type;

    private String from;

    private String toUserId;

    public ContributeListView(Context context, ViewGroup parentView, String userId, String toUserId,
                              TextView totalView, String type, String from) {
        super(context, parentView);
        this.userId = userId;
        this.toUserId = toUserId;
        this.totalView = totalView;
        this.type = type;
        this.from = from;
    }

    /**
     * Fills the viewer's own row. The order badge is hidden when ranking is zero or below, but its
     * text is still set. The rank line uses rank_self only when isranking is 1; for example,
     * ranking 5 is formatted into that string. A missing header frame loads the avatar with an
     * empty frame thumb.
     */
    private void bindSelf(LiveContributeListBean self) {
        selfLayout.setVisibility(View.VISIBLE);
        if (self.getRanking() > 0) {
            orderText.setVisibility(View.VISIBLE);
        } else {
            orderText.setVisibility(View.GONE);
        }
        orderText.setText(String.valueOf(self.getRanking()));
        if (self.getIsranking() == 1) {
            rankText.setText(String.format(mContext.getString(R.string.rank_self),self.getRanking()));
        } else {
            rankText.setText(mContext.getString(R.string.not_on_list));
        }
        avatar.loadAvatar(self.getAvatarThumb(), self.getHeader_frame() != null ? self.getHeader_frame().getThumb() : "");
        nameText.setText(self.getUserNiceName());
        votesText.setText(self.getTotalCoinFormat());
        // The amount gets a diamond icon for the contributeAnchor type and a coin icon for every
        // other type.
        if (type.equals("contributeAnchor")) {
            votesText.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_diamond_draw), null, null, null);
        } else {
            votesText.setCompoundDrawablesRelativeWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_balance_coin), null, null, null);
        }
        sexIcon.setImageResource(SexIconUtil.getSexIcon(self.getSex()));
        gradeView.setUserGrade(self.getLevel());
        // This only hides grade and sex when the flag is set; nothing here makes them visible
        // again.
        if (self.isList_invisible()) {
            gradeView.setVisibility(View.GONE);
            sexIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_list_page;
    }

    @Override
    public void initViews() {
        selfLayout = findViewById(R.id.rl_self);
        orderText = findViewById(R.id.order);
        rankText = findViewById(R.id.tv_rank);
        avatar = findViewById(R.id.iv_head);
        nameText = findViewById(R.id.name);
        votesText = findViewById(R.id.votes);
        sexIcon = findViewById(R.id.sex);
        gradeView = findViewById(R.id.level);
        refreshView = findViewById(R.id.refreshView);
        refreshView.setHeaderLayout(R.layout.item_contribute_list_head, 48);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new CommonRefreshView.DataHelper2<LiveContributeListBean>() {

            @Override
            public void onRefreshSuccess(List<LiveContributeListBean> list, int page) {
                // The page is stored before the listener is called, so a listener that calls
                // getPage sees the new value.
                ContributeListView.this.page = page;
                if (pageListener != null) {
                    pageListener.onPageRefreshed(page);
                }
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LiveContributeListBean> List, int dataCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public void loadData(int p, HttpCallback c) {
                // With an empty userId the method returns without a request and without calling
                // the callback.
                if (userId.isEmpty()) {
                    return;
                }
                // Opened from a user home, the request goes to LiveApi with both user ids.
                // Otherwise CommonHttpUtil.getContribute gets "2" for contributeAnchor and "1" for
                // anything else.
                if (from.equals("contributeFromUserHome")) {
                    LiveApi.getUserContribute(userId, toUserId, p, c);
                } else {
                    if (type.equals("contributeAnchor")) {
                        CommonHttpUtil.getContribute("2", userId, p, c);
                    } else {
                        CommonHttpUtil.getContribute("1", userId, p, c);
                    }
                }
            }

            @Override
            public List<LiveContributeListBean> processData(String[] info) {
                // Only the first info entry is parsed. Null or empty input, or a JSONException
                // (which is logged), yields an empty list.
                if (info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        if (obj == null) {
                            return new ArrayList<>();
                        }
                        List<LiveContributeListBean> list = JSON.parseArray(obj.getString("list"), LiveContributeListBean.class);
                        LiveContributeListBean self = JSON.parseObject(obj.getString("self"), LiveContributeListBean.class);
                        long allTotalCoin = obj.getLongValue("allTotalcoin");
                        // Because the label is written only while empty, later pages or refreshes
                        // keep the first total. A total of 1200 shows as the total string, a
                        // space, then 1200 and a trailing space.
                        if (totalView != null && TextUtils.isEmpty(totalView.getText())) {
                            totalView.setText(MessageFormat.format("{0} {1} ", mContext.getString(R.string.total), allTotalCoin));
                        }
                        // The own row is bound only when the self object carries a nickname;
                        // otherwise selfLayout keeps its current visibility.
                        if (self != null && !TextUtils.isEmpty(self.getUserNiceName())) {
                            bindSelf(self);
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        Log.e("log_result", list.toString());
                        return list;
                    } catch (JSONException e) {
                        JsonLog.logException("LiveListContributeVH:", e);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public RefreshAdapter<LiveContributeListBean> getAdapter() {
                // The adapter is created once and then reused. Its second argument is true unless
                // the view was opened from a user home.
                if (adapter == null) {
                    // list kind: 2 anchor, 1 rich, 0 other
                    int t = 0;
                    if (type.equals("contributeAnchor")) {
                        t = 2;
                    } else if (type.equals("contributeRich")) {
                        t = 1;
                    }
                    adapter = new ContributeListAdapter(mContext, !from.equals("contributeFromUserHome"), t, false);
                    // This view is the click listener, so taps arrive in onItemClick below.
                    adapter.setLoadListener(ContributeListView.this);
                }
                return adapter;
            }
        });
    }

    public int getPage() {
        return page;
    }

    /**
     * Returns true on the first call only, then false on every later call.
     */
    protected boolean consumeFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            return true;
        }
        return false;
    }

    public boolean autoRefresh() {
        // A load starts only if toUserId is non-empty, this is the first consumed call, and the
        // refresh view exists. The first-load flag is spent even when refreshView is null.
        if (!TextUtils.isEmpty(toUserId) && consumeFirstLoad() && refreshView != null) {
            refreshView.initData();
            return true;
        }
        return false;
    }

    public void refreshSort(String sort, int orderType) {
        // This does nothing until getAdapter has created the adapter.
        if (adapter != null) {
            adapter.refreshSort(sort, orderType);
        }
    }

    @Override
    public void onItemClick(LiveContributeListBean bean, int position) {
        RechargeNavigator.forwardUserHome(mContext,bean.getUid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests with these tags are cancelled so no reply reaches a destroyed view.
        LiveApi.cancel("liveConsumeList");
        CommonHttpUtil.cancel("getContribute");
    }

    public void setPageListener(OnPageChangeListener2 pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Receives the page number after each successful refresh.
     */
    public interface OnPageChangeListener2 {
        void onPageRefreshed(int page);
    }
}
