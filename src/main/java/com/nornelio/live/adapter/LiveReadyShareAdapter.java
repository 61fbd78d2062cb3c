/*
 * Lists the share targets on the pre-broadcast screen as a row of icons. A tap selects one target
 * (a second tap on it clears the choice); getSelectedPlatform returns the chosen target's type, or
 * null when none is chosen, so the anchor's room can be shared there when the live starts.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.R;

import java.util.ArrayList;
import java.util.List;

import cn.login.share.mob.MobBean;

public class LiveReadyShareAdapter extends RecyclerView.Adapter<LiveReadyShareAdapter.ShareViewHolder> {

    private final List<MobBean> shareTypes = new ArrayList<>();
    private final LayoutInflater inflater;
    /** Index of the chosen target, or -1 for none. */
    private int selectedPosition = -1;

    /** Fills the list with the live share targets. */
    public LiveReadyShareAdapter(Context context) {
        shareTypes.addAll(MobBean.getLiveShareTypeList());
        inflater = LayoutInflater.from(context);
    }

    /** Returns the type of the chosen target, or null when none is chosen. */
    public String getSelectedPlatform() {
        if (selectedPosition >= 0 && selectedPosition < shareTypes.size()) {
            return shareTypes.get(selectedPosition).getType();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return shareTypes.size();
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareViewHolder(inflater.inflate(R.layout.item_live_ready_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        holder.bind(shareTypes.get(position), position == selectedPosition);
    }

    /** One share target: its icon, shown selected while it is the chosen one. */
    class ShareViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;

        ShareViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(v -> onTargetClick(getAdapterPosition()));
        }

        void bind(MobBean bean, boolean selected) {
            if (bean.getIcon1() > 0) {
                iconView.setImageResource(bean.getIcon1());
            }
            itemView.setSelected(selected);
            itemView.setAlpha(selected ? 1f : 0.5f);
        }
    }

    /** Selects the tapped target, or clears the choice when it was already selected. */
    private void onTargetClick(int position) {
        if (position < 0) {
            return;
        }
        selectedPosition = position == selectedPosition ? -1 : position;
        notifyDataSetChanged();
    }
}
