/*
 * Lists one page of a contribution ranking: rank, avatar, nickname, sex, level and the coins given,
 * with a follow button for users the viewer does not follow yet. A tap on a row reports its bean to
 * the load listener; a tap on the follow button follows the user. refreshSort applies a follow
 * change made elsewhere to the rows of that user.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveContributeListBean;

import app.imageloader.ImageLoader;
import picker.ResultCallback;

public class ContributeListAdapter extends RefreshAdapter<LiveContributeListBean> {

    /** Whether rows offer the follow button. */
    private final boolean showFollow;
    /** Which ranking the rows belong to: 2 anchor, 1 rich, 0 other. */
    private final int listType;

    /**
     * Creates the adapter; showFollow decides whether rows offer the follow button, listType is the
     * ranking (2 anchor, 1 rich, 0 other; the anchor ranking shows hearts, the others coins). The
     * last flag is not read by the rows.
     */
    public ContributeListAdapter(Context context, boolean showFollow, int listType, boolean showLevelAnchor) {
        super(context);
        this.showFollow = showFollow;
        this.listType = listType;
    }

    /** Sets the follow state of every row of the user uid to attention and redraws those rows. */
    public void refreshSort(String uid, int attention) {
        if (items == null || uid == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (uid.equals(items.get(i).getUid())) {
                items.get(i).setAttention(attention);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(inflater.inflate(R.layout.item_contribute_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RankViewHolder) holder).bind(items.get(position), position);
    }

    /** One ranked user. */
    class RankViewHolder extends RecyclerView.ViewHolder {
        private final TextView orderView;
        private final ImageView avatarView;
        private final TextView nameView;
        private final ImageView sexView;
        private final TextView votesView;
        private final TextView followButton;

        RankViewHolder(View itemView) {
            super(itemView);
            orderView = itemView.findViewById(R.id.order);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            sexView = itemView.findViewById(R.id.sex);
            votesView = itemView.findViewById(R.id.votes);
            followButton = itemView.findViewById(R.id.btn_follow);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (loadListener != null && position >= 0 && checkNetwork()) {
                    loadListener.onItemClick(items.get(position), position);
                }
            });
            followButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position < 0 || !checkNetwork()) {
                    return;
                }
                LiveContributeListBean bean = items.get(position);
                CommonHttpUtil.setAttention(bean.getUid(), new ResultCallback<Integer>() {
                    @Override
                    public void callback(Integer attention) {
                        refreshSort(bean.getUid(), attention);
                    }
                });
            });
        }

        void bind(LiveContributeListBean bean, int position) {
            orderView.setText(String.valueOf(position + 1));
            ImageLoader.loadAvatar(context, bean.getAvatarThumb(), avatarView);
            nameView.setText(bean.getUserNiceName());
            sexView.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
            votesView.setText(listType == 2 ? String.valueOf(bean.getHeartTotal()) : bean.getTotalCoinFormat());
            boolean self = bean.getUid() != null && bean.getUid().equals(CommonAppConfig.getInstance().getUserId());
            followButton.setVisibility(showFollow && !self && bean.getAttention() != 1 ? View.VISIBLE : View.GONE);
        }
    }
}
