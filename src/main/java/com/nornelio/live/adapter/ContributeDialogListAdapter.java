/*
 * Adapter for a contributor ranking list shown in a dialog, where the first three contributors are
 * drawn together in one header row and everyone from fourth place down gets a row of their own.
 * setItems splits the incoming list: the first three beans go into topThreeList, and the rest go
 * to the base class as items. Adapter position 0 is always the header, so every row position is
 * shifted by one against items. Clicks on the header slots and on the rows go through one shared
 * listener. That listener reads the bean stored in the view's tag during binding and passes it to
 * loadListener.
 */
package com.nornelio.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveContributeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The position mapping is: position 0 is the header built from topThreeList, and position n (n ≥
 * 1) shows items.get(n - 1) with the displayed rank n + 3.
 */
public class ContributeDialogListAdapter extends RefreshAdapter<LiveContributeListBean> {
    private final String TAG = ContributeDialogListAdapter.class.getCanonicalName();
    /**
     * Holds at most three beans, refilled on every setItems and emptied by clearItems; the header
     * reads it directly at bind time.
     */
    private final List<LiveContributeListBean> topThreeList;
    /**
     * Built once in the constructor and shared by every row and header slot, so it depends only on
     * the tag that binding sets on each view.
     */
    private final View.OnClickListener itemClickListener;
    /**
     * When 1, the row and header vote labels get the balance-coin icon (outside rankType 1); when
     * 2, rows show the anchor grade instead of the user grade; any other value gets the diamond
     * icon and the user grade.
     */
    private final int coinType;
    /**
     * When 1, vote labels show getHeartTotal with a heart icon; any other value shows the
     * formatted coin total.
     */
    private int rankType;
    private boolean flag;
    /**
     * The header holder that onCreateViewHolder made last for view type 0.
     */
    private TopThreeViewHolder topHolder;

    public ContributeDialogListAdapter(Context context, int dp2px, int rankType) {
        this(context, dp2px, 0, false, rankType);
    }

    @Override
    public void clearItems() {
        // Emptied before the base clear, so getItemCount drops to 0 even though the header is not
        // part of items.
        topThreeList.clear();
        super.clearItems();
    }

    @Override
    public int getItemCount() {
        // Returns 0 unless setItems supplied at least one bean, because the header needs a top
        // entry; otherwise it counts the header plus the rows, e.g. 5 beans give 3 top entries, 2
        // items and a count of 3.
        if (items != null && topThreeList.size() > 0) {
            Logger.logError(TAG, "getItemCount =" + (items.size() + 1));
            return items.size() + 1;
        }
        return 0;
    }

    @Override
    public void appendItems(List<LiveContributeListBean> listBeans) {
        // Appending is skipped while the adapter is not attached to a RecyclerView, so beans
        // passed in during that time are dropped rather than queued.
        if (recyclerView == null) {
            return;
        }
        if (items != null && listBeans != null && listBeans.size() > 0) {
            // The +1 accounts for the header at position 0: with 2 items already present,
            // appending 3 inserts at adapter positions 3, 4 and 5.
            int positionStart = items.size() + 1;
            items.addAll(listBeans);
            this.notifyItemRangeInserted(positionStart, listBeans.size());
        }
    }

    @Override
    public void setItems(List<LiveContributeListBean> listBeans) {
        // The header slots are rebuilt from scratch, so a shorter list leaves no stale top entries
        // behind.
        topThreeList.clear();
        int size = listBeans.size();
        if (size > 0) {
            topThreeList.add(listBeans.get(0));
        }
        if (size > 1) {
            topThreeList.add(listBeans.get(1));
        }
        if (size > 2) {
            topThreeList.add(listBeans.get(2));
        }
        List<LiveContributeListBean> beanList = new ArrayList<>();
        if (size > 3) {
            // subList is a view backed by the caller's list, not a copy; with 5 beans it holds
            // beans 3 and 4, while 3 or fewer beans leave an empty list.
            beanList = listBeans.subList(3, listBeans.size());
        }
        // The base class receives only the beans after the top three, so items and topThreeList
        // never share an entry.
        super.setItems(beanList);
    }

    public ContributeDialogListAdapter(Context context, int Dp2px, int coinType, boolean flag, int rankType) {
        super(context);
        this.coinType = coinType;
        this.flag = flag;
        this.rankType = rankType;
        topThreeList = new ArrayList<>();
        // A click acts only when the tag holds a bean, so header slots left without a contributor
        // (tag cleared to null in bindTopThree) do nothing.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null && loadListener != null) {
                    LiveContributeListBean data = (LiveContributeListBean) tag;
                    // Contributors flagged as list-invisible cannot be opened; for anyone else the
                    // bean is passed with index 0.
                    if (!data.isList_invisible()) {//不是隐藏消费，进入用户信息
                        loadListener.onItemClick(data, 0);
                    }
                }
                Logger.logDebug("rank-->" + v.getTag() + "," + loadListener);
            }
        };
    }

    //使用两个以上参数的 onBindViewHolder 代替
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.logError(TAG, "onBindViewHolder");

    }

    /**
     * All binding happens in this payload-aware overload; the two-argument version above only
     * logs.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position, @NonNull List payloads) {
        Logger.logError(TAG, "onBindViewHolderTwo");
        // Only the first payload is looked at. A non-null payload means a partial rebind, in which
        // the holders refresh tags and layout state but skip text and images.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        if (h instanceof ContributeRankViewHolder) {
            // Row holders only appear at positions ≥ 1, so realPosition is the index into items;
            // position 1 maps to items.get(0).
            int realPosition = position - 1;
            ((ContributeRankViewHolder) h).bindData(items.get(realPosition), realPosition, payload);
        } else {
            ((TopThreeViewHolder) h).bindTopThree(payload);
        }
    }

    /**
     * Type 0 is the three-slot header, used only at position 0; type 1 covers every ranking row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.logError(TAG, "onCreateViewHolder");
        if (viewType == 0) {
            // Each call gets a header holder of its own: the list may ask for a second one while
            // the first is still attached (a change animation, or a new list view).
            topHolder = new TopThreeViewHolder(inflater.inflate(R.layout.item_contribute_list_head_dialog, parent, false));
            return topHolder;
        } else {
            return new ContributeRankViewHolder(inflater.inflate(R.layout.item_contribute_list_dialog, parent, false));
        }
    }

    /**
     * One ranking row for fourth place and below, with order number, framed avatar, name, vote
     * total, sex icon and grade.
     */
    class ContributeRankViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llName;
        TextView order;
        FrameAvatar avatar;
        TextView name;
        TextView votes;
        ImageView sex;
        GradeView level;

        @SuppressLint("UseCompatLoadingForDrawables")
        public ContributeRankViewHolder(View itemView) {
            super(itemView);
            llName = itemView.findViewById(R.id.ll_name);
            order = itemView.findViewById(R.id.order);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            votes = itemView.findViewById(R.id.votes);
            sex = itemView.findViewById(R.id.sex);
            level = itemView.findViewById(R.id.level);
            itemView.setOnClickListener(itemClickListener);
            // The vote icon depends only on rankType and coinType, which are final for this
            // adapter, so it is set once at creation instead of on every bind. Under rankType 1
            // both coinType branches set the same heart icon.
            if (rankType == 1) {
                if (coinType == 1)
                    votes.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_live_heart), null, null, null);
                else
                    votes.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_live_heart), null, null, null);
            } else {
                if (coinType == 1)
                    votes.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_balance_coin), null, null, null);
                else
                    votes.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_diamond_draw), null, null, null);
            }
        }

        void bindData(LiveContributeListBean bean, int position, Object payload) {
            // The first row below the header gets the bg_main_bottom drawable and all later rows
            // get plain white; this runs even for payload rebinds because holders are recycled
            // between positions.
            if (position == 0) {
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_main_bottom));
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            // The tag is refreshed on every bind, including partial ones, so the shared click
            // listener always sees the bean currently at this position.
            itemView.setTag(bean);
            if (payload == null) {
                // Index 0 in items is fourth overall, so the displayed rank is position + 4.
                order.setText(String.valueOf(position + 4));
                // When the bean has no header frame, an empty thumbnail string is passed instead
                // of dereferencing null.
                avatar.setAvatarWithFrame(bean.getAvatar(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
                avatar.setSignSize(20, 20, 5);
                avatar.setSign(bean.getIdentity());
                name.setText(bean.getUserNiceName());
                votes.setVisibility(View.VISIBLE);
                if (rankType == 1)
                    votes.setText(String.valueOf(bean.getHeartTotal()));
                else
                    votes.setText(StringUtils.formatCoin(bean.getTotalCoinFormat()));
                sex.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
                // The grade widget shows the anchor level for coinType 2 and the user level for
                // every other value.
                if (coinType == 2) {
                    level.setLiveGrade(bean.getLevelAnchor());
                } else {
                    level.setUserGrade(bean.getLevel());
                }
                // Hidden contributors have their sex icon and grade hidden too, and the else
                // branch restores them, since a recycled row may have been hidden by a previous
                // bean.
                if (bean.isList_invisible()) {
                    sex.setVisibility(View.GONE);
                    level.setVisibility(View.GONE);
                } else {
                    sex.setVisibility(View.VISIBLE);
                    level.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The podium header with three fixed slots; slots 2 and 3 each switch between a data group and
     * a no-data placeholder depending on how many top entries exist.
     */
    class TopThreeViewHolder extends RecyclerView.ViewHolder {
        View dataGroup2;
        View dataGroup3;
        View noData2;
        View noData3;
        View item1, item2, item3;
        FrameAvatar avatar1, avatar2, avatar3;
        FrameLayout avatarBg1, avatarBg2, avatarBg3;
        TextView name1, name2, name3, votes1, votes2, votes3;

        /**
         * All three slots share the click listener; which contributor a click opens is decided by
         * the tags that bindTopThree sets.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        public TopThreeViewHolder(View itemView) {
            super(itemView);
            item1 = itemView.findViewById(R.id.item_1);
            item2 = itemView.findViewById(R.id.item_2);
            item3 = itemView.findViewById(R.id.item_3);
            item1.setOnClickListener(itemClickListener);
            item2.setOnClickListener(itemClickListener);
            item3.setOnClickListener(itemClickListener);
            avatar1 = itemView.findViewById(R.id.avatar_1);
            avatar2 = itemView.findViewById(R.id.avatar_2);
            avatar3 = itemView.findViewById(R.id.avatar_3);
            avatarBg1 = itemView.findViewById(R.id.avatar_bg_1);
            avatarBg2 = itemView.findViewById(R.id.avatar_bg_2);
            avatarBg3 = itemView.findViewById(R.id.avatar_bg_3);
            name1 = itemView.findViewById(R.id.name_1);
            name2 = itemView.findViewById(R.id.name_2);
            name3 = itemView.findViewById(R.id.name_3);
            votes1 = itemView.findViewById(R.id.votes_1);
            votes2 = itemView.findViewById(R.id.votes_2);
            votes3 = itemView.findViewById(R.id.votes_3);
            dataGroup2 = itemView.findViewById(R.id.data_group_2);
            dataGroup3 = itemView.findViewById(R.id.data_group_3);
            noData2 = itemView.findViewById(R.id.no_data_2);
            noData3 = itemView.findViewById(R.id.no_data_3);
            // As in the row holder, the icon is fixed per adapter; the heart applies to rankType 1
            // regardless of coinType.
            if (rankType == 1) {
                votes1.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_live_heart), null, null, null);
                votes2.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_live_heart), null, null, null);
                votes3.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_live_heart), null, null, null);
            } else {
                if (coinType == 1) {
                    votes1.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_balance_coin), null, null, null);
                    votes2.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_balance_coin), null, null, null);
                    votes3.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_balance_coin), null, null, null);
                } else {
                    votes1.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_diamond_draw), null, null, null);
                    votes2.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_diamond_draw), null, null, null);
                    votes3.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_diamond_draw), null, null, null);
                }
            }

        }

        /**
         * Reads topThreeList at bind time rather than taking it as an argument, so it always
         * reflects the latest setItems.
         */
        void bindTopThree(Object payload) {
            int num = topThreeList.size();
            // Tags are cleared first so a slot with no entry in this bind cannot keep a bean from
            // an earlier list and open it on click.
            item1.setTag(null);
            item2.setTag(null);
            item3.setTag(null);
            if (num > 0) {
                LiveContributeListBean bean1 = topThreeList.get(0);
                item1.setTag(bean1);
                // Text and avatar are filled only on a full bind; a payload rebind updates just
                // the tags and the slot visibility.
                if (payload == null) {
                    // Contributors with a noble level above 0 get their framed avatar with the
                    // avatarBg backdrop hidden; everyone else gets a plain avatar with the
                    // backdrop shown.
                    if (bean1.getNobleLevel()>0){
                        avatar1.setAvatarWithFrame(bean1.getAvatar(),bean1.getHeader_frame() != null ? bean1.getHeader_frame().getThumb():"");
                        avatarBg1.setVisibility(View.GONE);
                    }else{
                        avatar1.setAvatar(bean1.getAvatar());
                        avatarBg1.setVisibility(View.VISIBLE);
                    }
                    name1.setText(bean1.getUserNiceName());
                    if (rankType == 1)
                        votes1.setText(String.valueOf(bean1.getHeartTotal()));
                    else
                        votes1.setText(StringUtils.formatCoin(bean1.getTotalCoinFormat()));
                }
            } else {
                // With no top entry at all, slots 2 and 3 switch to their no-data placeholders;
                // INVISIBLE keeps their space in the layout.
                dataGroup2.setVisibility(View.INVISIBLE);
                dataGroup3.setVisibility(View.INVISIBLE);
                noData2.setVisibility(View.VISIBLE);
                noData3.setVisibility(View.VISIBLE);
            }
            if (num > 1) {
                LiveContributeListBean bean2 = topThreeList.get(1);
                item2.setTag(bean2);
                if (payload == null) {
                    if (bean2.getNobleLevel()>0){
                        avatar2.setAvatarWithFrame(bean2.getAvatar(),bean2.getHeader_frame() != null ? bean2.getHeader_frame().getThumb():"");
                        avatarBg2.setVisibility(View.GONE);
                    }else{
                        avatar2.setAvatar(bean2.getAvatar());
                        avatarBg2.setVisibility(View.VISIBLE);
                    }
                    name2.setText(bean2.getUserNiceName());
                    if (rankType == 1)
                        votes2.setText(String.valueOf(bean2.getHeartTotal()));
                    else
                        votes2.setText(StringUtils.formatCoin(bean2.getTotalCoinFormat()));
                }
                // The visibility is toggled only on a change, so for example 2 entries show slot
                // 2's data and hide its placeholder, while slot 3 falls through to its
                // placeholder.
                if (dataGroup2.getVisibility() != View.VISIBLE) {
                    dataGroup2.setVisibility(View.VISIBLE);
                    noData2.setVisibility(View.INVISIBLE);
                }
            } else {
                // Covers a list that shrank since the last bind: if slot 2 was showing data but
                // there is now only 1 entry, the placeholder comes back.
                if (dataGroup2.getVisibility() == View.VISIBLE) {
                    dataGroup2.setVisibility(View.INVISIBLE);
                    noData2.setVisibility(View.VISIBLE);
                }
            }
            if (num > 2) {
                LiveContributeListBean bean3 = topThreeList.get(2);
                item3.setTag(bean3);
                if (payload == null) {
                    if (bean3.getNobleLevel()>0){
                        avatar3.setAvatarWithFrame(bean3.getAvatar(),bean3.getHeader_frame() != null ?bean3.getHeader_frame().getThumb() :"");
                        avatarBg3.setVisibility(View.GONE);
                    }else{
                        avatar3.setAvatar(bean3.getAvatar());
                        avatarBg3.setVisibility(View.VISIBLE);
                    }
                    name3.setText(bean3.getUserNiceName());
                    if (rankType == 1)
                        votes3.setText(String.valueOf(bean3.getHeartTotal()));
                    else
                        votes3.setText(StringUtils.formatCoin(bean3.getTotalCoinFormat()));
                }
                // Same toggle for the third slot, which needs at least 3 top entries.
                if (dataGroup3.getVisibility() != View.VISIBLE) {
                    dataGroup3.setVisibility(View.VISIBLE);
                    noData3.setVisibility(View.INVISIBLE);
                }
            } else {
                if (dataGroup3.getVisibility() == View.VISIBLE) {
                    dataGroup3.setVisibility(View.INVISIBLE);
                    noData3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
