/*
 * Shows an hourly ranking in which the first three entries are kept apart and only the rest become
 * list rows. setItems splits the incoming list into topThree and the remaining items. getItemCount
 * shows no rows until topThree holds something, and each row prints its rank as position plus 4.
 * Rows carry their bean as a view tag, which the shared click listener reads to report the entry
 * to loadListener.
 */
package com.nornelio.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveHourListBean;

import java.util.ArrayList;
import java.util.List;

public class HourListDialogListAdapter extends RefreshAdapter<LiveHourListBean> {
    private final String className = HourListDialogListAdapter.class.getCanonicalName();
    /**
     * Up to three leading entries from the last setItems call; while it is empty, getItemCount
     * reports zero rows.
     */
    private final List<LiveHourListBean> topThree = new ArrayList<>();

    public HourListDialogListAdapter(Context context) {
        super(context);
    }

    @Override
    public void clearItems() {
        // Clearing topThree as well makes getItemCount fall to zero along with the rows.
        topThree.clear();
        super.clearItems();
    }

    @Override
    public int getItemCount() {
        // Rows only appear once at least one entry exists; with exactly 3 entries topThree is full
        // but items is empty, so the count is still 0.
        if (items != null && topThree.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void appendItems(List<LiveHourListBean> datas) {
        if (recyclerView != null && items != null && datas != null && datas.size() > 0) {
            // no header row here, so new rows start right after the old ones
            int oldSize = items.size();
            items.addAll(datas);
            notifyItemRangeInserted(oldSize, datas.size());
        }
    }

    @Override
    public void setItems(List<LiveHourListBean> list) {
        topThree.clear();
        int count = list.size();
        if (count > 0) {
            topThree.add(list.get(0));
        }
        if (count > 1) {
            topThree.add(list.get(1));
        }
        if (count > 2) {
            topThree.add(list.get(2));
        }

        // Only entries from index 3 onward become rows: 10 entries give 7 rows, and 3 or fewer
        // give an empty list.
        super.setItems(count <= 3 ? new ArrayList<>() : list.subList(3, list.size()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.logError(className, "onBindViewHolder");
        ((HourViewHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.logError(className, "onCreateViewHolder");
        return new HourViewHolder(inflater.inflate(R.layout.item_hour_list_dialog, parent, false));
    }

    class HourViewHolder extends RecyclerView.ViewHolder {
        LinearLayout nameLayout;
        TextView order;
        FrameAvatar avatar;
        TextView name;
        TextView votes;

        @SuppressLint("UseCompatLoadingForDrawables")
        public HourViewHolder(View view) {
            super(view);
            nameLayout = view.findViewById(R.id.ll_name);
            order = view.findViewById(R.id.order);
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
            votes = view.findViewById(R.id.votes);
            view.setOnClickListener(itemClickListener);
            votes.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_diamond_draw), null, null, null);
        }

        /**
         * Tagging the view with the bean lets the one click listener set in the constructor work
         * for whichever bean the recycled view shows now.
         */
        void bind(LiveHourListBean bean, int position) {
            itemView.setTag(bean);

            // the first three entries are shown elsewhere, so list rows start at rank 4
            order.setText(String.valueOf(position + 4));

            // Avatar values without an http prefix are treated as paths and joined to a fixed base
            // address.
            if (bean.getAvatar().startsWith("https") || bean.getAvatar().startsWith("http")) {
                avatar.setAvatar(bean.getAvatar());
            } else {
                String newURL = String.format("%s%s", "https://cdn.example/", bean.getAvatar());
                avatar.setAvatar(newURL);
            }

            name.setText(bean.getUserNiceName());
            votes.setVisibility(View.VISIBLE);
            votes.setText(String.valueOf(bean.getTotal()));
        }
    }

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if (tag != null) {
                if (loadListener != null) {
                    LiveHourListBean bean = (LiveHourListBean) tag;
                    // Entries flagged list_invisible are not reported; the position passed is
                    // always 0, so the bean, not the position, identifies the entry.
                    if (!bean.isList_invisible()) {
                        loadListener.onItemClick(bean, 0);
                    }
                }
            }
            Logger.logDebug("rank-->" + tag + "," + loadListener);
        }
    };

}
