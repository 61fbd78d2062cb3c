/*
 * Binds the viewer list of a live room on top of RefreshAdapter, whose items, inflater and context
 * it reads. The type string chosen at construction switches between two row styles. With "1", rows
 * show a full badge strip and dark names and have no follow button; any other value shows white
 * names, fewer badges and a follow button. Each bind stores the position as a tag on the clickable
 * views. The shared method-reference listeners read that tag back to fire the item listener, or to
 * send a follow request and redraw once the server answers.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.ClickThrottle;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.UserIconInfoView;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveUserGiftBean;

import java.util.Collections;
import java.util.List;

import picker.OnItemClickListener;
import picker.ResultCallback;

public class LiveUserIconAdapter extends RefreshAdapter<LiveUserGiftBean> {
    private String type;
    private ItemActionListener actionListener;
    private OnItemClickListener<LiveUserGiftBean> onItemClickListener;
    /**
     * These listeners are created once and shared by all holders, so per-row data must travel
     * through view tags.
     */
    private final View.OnClickListener itemClick = this::onItemClick;
    private final View.OnClickListener actionClick = this::onActionClick;
    private final View.OnClickListener followClick = this::onFollowClick;

    public interface ItemActionListener {
        void onAction(LiveUserGiftBean bean);
    }

    public LiveUserIconAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    private void onItemClick(View v) {
        Object object = v.getTag();
        if (object != null) {
            int position = (int) object;
            if (onItemClickListener != null) {
                // The position comes straight from the tag without a bounds check, so the list
                // must still hold that index when the click arrives.
                onItemClickListener.onItemClick(items.get(position), position);
            }
        }
    }

    private void onActionClick(View v) {
        Object object = v.getTag();
        if (object != null) {
            if (actionListener != null) {
                int position = (int) object;
                actionListener.onAction(items.get(position));
            }
        }
    }

    private void onFollowClick(View v) {
        Object object = v.getTag();
        if (object != null) {


            // Following only proceeds when an action listener is set, and ClickThrottle rejects
            // rapid repeat taps before any request goes out.
            if (actionListener != null) {
                int position = (int) object;

                if (!ClickThrottle.isNotFastClick()) {
                    return;
                }
                // The callback writes the returned attention flag into the bean that was tapped
                // and redraws everything, so bind hides the follow button once the flag
                // is 1.
                LiveUserGiftBean bean = items.get(position);
                CommonHttpUtil.setAttention(bean.getId(), new ResultCallback<Integer>() {
                    @Override
                    public void callback(Integer islike) {
                        bean.setIsAttention(islike);
                        LiveUserIconAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((IconViewHolder) holder).bind(items.get(position), position, payload);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconViewHolder(inflater.inflate(R.layout.item_live_user_icon, parent, false));
    }

    /**
     * Stores the item click listener that container taps forward to.
     */
    @Override
    public void setLoadListener(OnItemClickListener<LiveUserGiftBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class IconViewHolder extends RecyclerView.ViewHolder {
        final FrameAvatar avatar;
        final ImageView icon;
        final TextView nameText;
        final ImageView sexIcon;
        final LinearLayout container;
        private final ImageView followButton;//关注按钮
        private final ImageView pokeIcon; //戳一戳
        private final UserIconInfoView iconInfoView; // 用户信息装饰view

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            iconInfoView = itemView.findViewById(R.id.user_icon_view);
            avatar = itemView.findViewById(R.id.item_avatar);
            icon = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.name);
            sexIcon = itemView.findViewById(R.id.sex);
            container = itemView.findViewById(R.id.linearlayout);
            followButton = itemView.findViewById(R.id.iv_follow);
            // The 1dp yellow avatar ring is set once here since it is the same for every row.
            avatar.setRoundeWidth(DensityUtils.dp(1) * 1f);
            avatar.setRoundedColor(R.color.yellow);
            container.setOnClickListener(itemClick);
            followButton.setOnClickListener(followClick);
            pokeIcon = itemView.findViewById(R.id.iv_poke);
            pokeIcon.setOnClickListener(actionClick);
        }

        void bind(LiveUserGiftBean bean, int position, Object payload) {
            // type is dereferenced with equals, so it must not be null; style "1" never offers a
            // follow button.
            if (type.equals("1")) {
                followButton.setVisibility(View.GONE);
                nameText.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                // In the other style the follow button is hidden for the signed-in user's own row
                // and for users already followed (attention flag 1).
                if (bean.getId().equals(CommonAppConfig.getInstance().getUserId()) || bean.getIsAttention() == 1) {
                    followButton.setVisibility(View.GONE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                }
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            }
            if (type.equals("1")){
                // Badges are rebuilt from clearViews on every bind since holders are reused across
                // rows; guard and family badges are added only for positive levels.
                iconInfoView.clearViews();
                if (bean.getGuardLevel() > 0) {
                    iconInfoView.addGuardView(bean.getGuardLevel());
                }
                iconInfoView.addNobleView(bean.getNoble());
                if(bean.getFamilyInfo() != null && bean.getFamilyInfo().getFamily_level() > 0){
                    iconInfoView.addFamilyLevelView(bean.getFamilyInfo().getFamily_level(), bean.getFamilyInfo().getFamily_name());
                }
                // 粉色用户
                iconInfoView.addPinkVipBadge(bean.getIs_pink_vip());
                //新用户徽章
                iconInfoView.addNewUserBadge(bean.getNew_user());
                // 获取勋章进行展示
                List<MedalWearBean> medalList = bean.getWear_medal();
                if (medalList != null && medalList.size() > 0) {
                    // Sorts the returned medal list in place by MedalWearBean's natural ordering
                    // and shows only the first medal.
                    Collections.sort(medalList);
                    MedalWearBean itemx = medalList.get(0);
                    if (itemx != null) {
                        iconInfoView.addImageView(itemx.getImg());
                    }
                }
                // 用户等级徽章
                iconInfoView.addUserGradeView(bean.getLevel());
            }else {
                iconInfoView.clearViews().addNobleView(bean.getNoble());
                // 用户等级徽章
                iconInfoView.addUserGradeView(bean.getLevel());
            }

            // Tags the container, poke and follow views so the shared listeners can recover this
            // row's position.
            container.setTag(position);
            pokeIcon.setTag(position);
            followButton.setTag(position);
            sexIcon.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
            nameText.setText(bean.getUserNiceName());

            avatar.setGuardLevel(bean.getGuardLevel());

            // Guard level and frame thumbnail are passed to the avatar on each bind, with an empty
            // thumbnail string when the bean has no frame.
            avatar.setAvatar(bean.getAvatar(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");
            avatar.setSignSize(15, 15, 0);

            avatar.setSign(bean.getIdentityicon());

        }
    }
}
