/*
 * Shows the end-of-live user list in one of two row styles, fixed for the adapter's lifetime. When
 * the constructor's viewType is 0, each row is a numbered gift-rank entry whose button opens a
 * private chat; otherwise each row is a fan entry whose button sends a follow request. Each row
 * stores its position on the button and its bean on the root layout, and the click listeners read
 * those tags back to find the item. All binding goes through the payload overload, where a
 * non-null payload refreshes only the tags and the button state.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.MyRadioButton;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveContributeListBean;

import java.util.List;

import picker.ResultCallback;

import kotlin.Unit;

import app.livechat.ConversationUtils;

public class LiveEndGifFanListAdapter extends RefreshAdapter<LiveContributeListBean> {

    /**
     * Row style chosen at construction. Both onCreateViewHolder and onBindViewHolder branch on
     * this instead of RecyclerView's per-item view type, so every row uses the same layout.
     */
    private int viewType;

    public LiveEndGifFanListAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        // Gift-rank button handler. The button tag holds the adapter position set in bind, which
        // is used to fetch the current item. The callback given to the chat helper sets isprivate
        // to 1 for that user, so the next bind swaps the button icon.
        followClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNetwork()){
                    return;
                }
                Object tag = v.getTag();
                if (tag != null) {
                    int position = (int) tag;
                    LiveContributeListBean bean = items.get(position);
                    if (bean != null) {
                        ConversationUtils.openPrivateChatOpposite(LiveEndGifFanListAdapter.this.context, bean.getUid(), bean.getUserNiceName(),
                                (bean.getIsprivate() == 1), () -> {
                                    markFollowedByUid(bean.getUid());
                                    return Unit.INSTANCE;
                                });
                    }
                }
            }

        };
        // Reads the bean that bind stored on rl_root rather than a position, then opens that
        // user's home page by uid.
        profileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag instanceof LiveContributeListBean) {
                    LiveContributeListBean bean = (LiveContributeListBean) tag;
                    if (bean == null) {
                        return;
                    }
                    RechargeNavigator.openUserHome(LiveEndGifFanListAdapter.this.context,bean.getUid());
                }
            }
        };
        followText = StringResources.getString(R.string.follow);
        followingText = StringResources.getString(R.string.following);
    }

    /**
     * Sets isprivate to 1 on every item whose uid matches, so duplicate rows for the same user all
     * change. Items with an empty uid are skipped. An empty list or an empty uid returns without a
     * refresh.
     */
    private void markFollowedByUid(String uid) {
        if (items == null || items.size() <= 0
                || TextUtils.isEmpty(uid))
            return;
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getUid())) {
                if (items.get(i).getUid().equals(uid)) {
                    items.get(i).setIsprivate(1);
                }
            }
        }
        // The whole list is redrawn because several positions may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is looked at. Any non-null payload makes bind skip the text and
        // image fields and refresh just the tags and the button.
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        // This cast matches the holder type because onCreateViewHolder branches on the same
        // this.viewType.
        if (viewType == 0) {
            ((GiftRankViewHolder) holder).bind(items.get(position), position, payload);
        } else {
            ((AddFansViewHolder) holder).bind(items.get(position), position, payload);
        }
    }

    /**
     * Intentionally empty. RecyclerView calls the three-argument overload, which is overridden
     * above and does all the binding, so this one is never reached through it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored. For example, this.viewType 0 gives item_gift_rank for
        // every row.
        if (this.viewType == 0) {
            return new GiftRankViewHolder(inflater.inflate(R.layout.item_gift_rank, parent, false));
        } else {
            return new AddFansViewHolder(inflater.inflate(R.layout.item_add_fans, parent, false));
        }
    }


    class GiftRankViewHolder extends RecyclerView.ViewHolder {
        TextView orderView;
        FrameAvatar avatarView;
        TextView nameView;
        ImageView sexView;
        GradeView levelView;
        TextView votesView;
        ImageView signView;
        MyRadioButton followButton;
        RelativeLayout rootLayout;

        public GiftRankViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root);
            orderView = itemView.findViewById(R.id.order);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            votesView = itemView.findViewById(R.id.votes);
            sexView = itemView.findViewById(R.id.sex);
            levelView = itemView.findViewById(R.id.level);
            followButton = itemView.findViewById(R.id.btn_follow);
            signView = itemView.findViewById(R.id.img_sign);
            // The shared handlers are attached once per holder. Per-row data reaches them only
            // through the tags set in bind.
            followButton.setOnClickListener(followClickListener);
            rootLayout.setOnClickListener(profileClickListener);
        }

        void bind(LiveContributeListBean bean, int position, Object payload) {
            // A null payload means a full bind of all displayed fields.
            if (payload == null) {
                itemView.setTag(bean);
                // Rank is one-based: position 0 shows 1, position 4 shows 5.
                orderView.setText(String.valueOf(position + 1));
                // Falls back to an empty frame thumb when the bean has no header frame.
                avatarView.loadAvatarWithFrame(bean.getAvatarThumb(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
                avatarView.setAvatarLayout(20, 20, 0);
                avatarView.setSign(bean.getIdentityicon());
                nameView.setText(bean.getUserNiceName());
                votesView.setText(bean.getTotalCoinFormat());
                sexView.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
                levelView.setUserGrade(bean.getLevel());
            }
            // Tags are refreshed on every bind, with or without a payload, because a recycled
            // holder may now sit at another position.
            followButton.setTag(position);
            rootLayout.setTag(bean);
            // The current user's own row hides the button but keeps its space (INVISIBLE), whereas
            // fan rows use GONE.
            if (bean.getUid().equals(CommonAppConfig.getInstance().getUserId())) {//是自己
                followButton.setVisibility(View.INVISIBLE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                //私信
                Drawable drawable;
                // Any isprivate value other than 1 shows the start-chat icon. A value of 1, as set
                // by markFollowedByUid, shows the other icon.
                if (bean.getIsprivate() != 1){
                    drawable = ContextCompat.getDrawable(context, R.mipmap.near_start_chat);
                }else{
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_privite_chat);
                }
                followButton.setBackground(drawable);

            }
        }
    }

    class AddFansViewHolder extends RecyclerView.ViewHolder {
        FrameAvatar avatarView;
        TextView nameView;
        TextView votesView;
        ImageView sexView;
        GradeView levelView;
        MyRadioButton followButton;
        RelativeLayout rootLayout;
        ImageView signView;

        public AddFansViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            votesView = itemView.findViewById(R.id.votes);
            sexView = itemView.findViewById(R.id.sex);
            levelView = itemView.findViewById(R.id.level);
            followButton = itemView.findViewById(R.id.btn_follow);
            signView = itemView.findViewById(R.id.img_sign);
            // Fan rows use their own handler instead of followClickListener. It sends the follow
            // request for the item at the tagged position. When the result arrives, it stores the
            // result on that bean and shows or hides this holder's button.
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!checkNetwork()) {
                        return;
                    }
                    Object tag = view.getTag();
                    if (tag != null) {
                        int position = (int) tag;
                        LiveContributeListBean bean = items.get(position);
                        CommonHttpUtil.setAttention(bean.getUid(), new ResultCallback<Integer>() {
                            @Override
                            public void callback(Integer integer) {
                                bean.setAttention(integer);
                                // A result of 1 hides the button, which matches bind's rule for
                                // attention == 1.
                                if (integer == 1) {
                                    followButton.setVisibility(View.GONE);
                                } else {
                                    followButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }

                }
            });
            rootLayout.setOnClickListener(profileClickListener);
        }

        void bind(LiveContributeListBean bean, int position, Object payload) {
            if (payload == null) {
                itemView.setTag(bean);
                avatarView.loadAvatarWithFrame(bean.getAvatarThumb(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
                avatarView.setAvatarLayout(20, 20, 0);
                avatarView.setSign(bean.getIdentityicon());
                nameView.setText(bean.getUserNiceName());
                votesView.setText(bean.getTotalCoinFormat());
                sexView.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
                levelView.setUserGrade(bean.getLevel());
            }
            followButton.setTag(position);
            rootLayout.setTag(bean);
            // The button is shown only for another user whose attention is not 1. For example,
            // attention 0 keeps it visible, while the user's own row always hides it.
            if (bean.getUid().equals(CommonAppConfig.getInstance().getUserId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
                if (bean.getAttention() == 1) {
                    followButton.setVisibility(View.GONE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }




    private String followText;
    private String followingText;
    /**
     * Both listeners are assigned in the constructor before any holder exists, so holders built in
     * onCreateViewHolder always receive non-null listeners.
     */
    private View.OnClickListener followClickListener;
    private View.OnClickListener profileClickListener;

}
