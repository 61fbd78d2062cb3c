/*
 * Lists users from a viewing history in a RecyclerView. Each row shows an avatar and frame, name,
 * signature, sex icon, anchor grade, an optional day label and a follow button. All binding
 * happens in the payload-aware onBindViewHolder: a null payload draws the whole row, while any
 * payload refreshes only the tags, follow button and day label. Row clicks and follow clicks read
 * the HistoryUserBean from view tags set in bind, and both stop early if checkNetwork fails. A row
 * click goes to loadListener. A follow click calls CommonHttpUtil.setAttention and, in its
 * callback, hides the button and marks the bean as followed.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.MyRadioButton;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.bean.HistoryUserBean;
import com.nornelio.main.R;

import java.util.List;

import picker.ResultCallback;

public class WatchRecordAdapter extends RefreshAdapter<HistoryUserBean> {
    /**
     * This is the logged-in user's id, read once at construction. A row whose getLiveid equals it
     * always has its follow button hidden.
     */
    private final String currentLiveId;

    private final View.OnClickListener clickListener = v -> onItemClick(v);

    public WatchRecordAdapter(Context context) {
        super(context);
        currentLiveId = CommonAppConfig.getInstance().getUserId();
    }

    /**
     * The position passed is 0 because the bean itself travels in the container's tag, not its
     * index.
     */
    private void onItemClick(View view) {
        if (!checkNetwork()) {
            return;
        }
        Object tag = view.getTag();
        if (tag == null) {
            return;
        }
        HistoryUserBean bean = (HistoryUserBean) tag;
        if (loadListener != null) {
            loadListener.onItemClick(bean, 0);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(inflater.inflate(R.layout.item_record, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Only the first payload is used, and an empty payload list means a full bind. For
        // example, notifyItemChanged(i, x) refreshes only the tags, follow button and day of row
        // i.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((RecordViewHolder) holder).bind(items.get(position), payload);
    }

    class RecordViewHolder extends RecyclerView
            .ViewHolder {
        FrameAvatar avatar;
        TextView name;
        TextView sign;
        ImageView sex;
        GradeView level;
        TextView time;
        MyRadioButton followButton;
        ImageView signImage;
        View container;

        public RecordViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.tv_time);
            sign = itemView.findViewById(R.id.sign);
            sex = itemView.findViewById(R.id.sex);
            level = itemView.findViewById(R.id.level_anchor);
            signImage = itemView.findViewById(R.id.img_sign);
            followButton = itemView.findViewById(R.id.btn_follow);
            container = itemView.findViewById(R.id.rl_contain);
            container.setOnClickListener(clickListener);
        }

        /**
         * The id sent comes from the button's tag, while the callback updates the bean captured
         * when the listener was set. Both come from the same bind.
         */
        private void onFollowClick(HistoryUserBean bean, View view) {
            if (!checkNetwork()) {
                return;
            }
            Object tag = view.getTag();
            if (tag == null) {
                return;
            }
            CommonHttpUtil.setAttention(((HistoryUserBean) tag).getLiveid(), new ResultCallback<Integer>() {
                @Override
                public void callback(Integer integer) {
                    // Only the success path changes anything. Setting isattention to 1 keeps the
                    // button hidden when the row is rebound later.
                    followButton.setVisibility(View.INVISIBLE);
                    bean.setIsattention(1);
                }
            });
        }

        void bind(HistoryUserBean vb, Object payload) {
            container.setTag(vb);
            followButton.setTag(vb);
            if (payload == null) {
                // A null header frame is replaced by an empty string instead of being
                // dereferenced.
                avatar.setAvatarAndFrame(vb.getAvatar(), vb.getHeader_frame() != null ? vb.getHeader_frame().getThumb() : "");
                name.setText(vb.getUser_nicename());
                sign.setText(vb.getSignature());
                sex.setImageResource(SexIconUtil.getSexIcon(vb.getSex()));
                avatar.setFrameOffset(20, 20, -10);
                avatar.setSign(vb.getIdentity());
                level.setLiveGrade(vb.getLevelAnchor());
                if (vb.getIsLiving() == 1) {
                    avatar.setLiving(true);
                } else
                    avatar.setLiving(false);
            }
            // Visibility is decided by ownership first, then by follow state. For another user,
            // getIsattention() == 1 hides the button, and any other value shows it with an
            // unchecked state.
            if (currentLiveId.equals(vb.getLiveid())) {
                //自己不需要显示关注
                if (followButton.getVisibility() == View.VISIBLE) {
                    followButton.setVisibility(View.INVISIBLE);
                }
            } else {
                if (followButton.getVisibility() != View.VISIBLE) {
                    followButton.setVisibility(View.VISIBLE);
                }
                if (vb.getIsattention() == 1) {
                    followButton.setVisibility(View.INVISIBLE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                    followButton.setCheckedState(false);
                }
            }
            // A null or empty day hides the label with GONE, so it takes no space in the row.
            if (TextUtils.isEmpty(vb.getDay())) {
                time.setVisibility(View.GONE);
            } else {
                time.setText(vb.getDay());
                time.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every bind so the lambda captures the bean now shown,
            // not one from the holder's earlier row.
            followButton.setOnClickListener(view -> onFollowClick(vb, view));

        }
    }
}
