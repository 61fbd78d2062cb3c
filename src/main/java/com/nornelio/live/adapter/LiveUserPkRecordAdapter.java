/*
 * Lists a user's past PK results on top of RefreshAdapter, drawing each entry's avatar with frame,
 * its nickname and a win or lose mark. Rows are inflated from item_live_pk_record and bound only
 * in the payload overload of onBindViewHolder, which stores the position on the container tag.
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

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.PkRecordBean;

import java.util.List;

public class LiveUserPkRecordAdapter extends RefreshAdapter<PkRecordBean> {
    public LiveUserPkRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        ((PkRecordViewHolder) holder).bind(items.get(position), position, payload);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PkRecordViewHolder(inflater.inflate(R.layout.item_live_pk_record, parent, false));
    }


    class PkRecordViewHolder extends RecyclerView.ViewHolder {
        private FrameAvatar avatar;
        private ImageView icon;
        private TextView nameText;
        private LinearLayout container;

        private ImageView stateIcon;

        public PkRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            icon = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.name);
            container = itemView.findViewById(R.id.linearlayout);
            stateIcon = itemView.findViewById(R.id.image_state);
            // The 1dp yellow avatar ring is set once per holder rather than on each bind.
            avatar.setRoundedColor(R.color.yellow);
            avatar.setRoundeWidth(DensityUtils.dp(1) * 1f);
        }

        void bind(PkRecordBean bean, int position, Object payload) {
            container.setTag(position);
            nameText.setText(bean.getUser_nicename());

            // A missing header frame is passed as an empty thumbnail string.
            avatar.setAvatar(bean.getAvatar(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");

            // Only a result of exactly "1" counts as a win; any other value, including null, shows
            // the lose icon.
            if ("1".equals(bean.getResult())) {
                stateIcon.setImageResource(R.mipmap.icon_win);
            } else {
                stateIcon.setImageResource(R.mipmap.icon_lose);
            }
        }

    }
}
