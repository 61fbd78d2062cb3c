/*
 * Shows recommended anchors as a grid of avatar cells with a name and a check mark. Every anchor
 * starts picked; tapping a cell toggles it. getSelectedIds joins the uids of the picked anchors
 * with commas for AnchorApi.followRecommend, and getUserIds joins the uids of all anchors shown.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.Holder> {

    private final Context context;
    private final List<RecommendBean> items;
    private final LayoutInflater inflater;

    /** Builds the grid over list (null means empty); every anchor starts picked. */
    public RecommendAdapter(Context context, List<RecommendBean> list) {
        this.context = context;
        this.items = list == null ? new ArrayList<>() : list;
        this.inflater = LayoutInflater.from(context);
        for (RecommendBean bean : items) {
            bean.setChecked(true);
        }
    }

    /** The uids of the picked anchors joined with commas, "" when none is picked. */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        for (RecommendBean bean : items) {
            if (bean.isChecked()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(bean.getUid());
            }
        }
        return sb.toString();
    }

    /** The uids of all anchors shown joined with commas. */
    public String getUserIds() {
        StringBuilder sb = new StringBuilder();
        for (RecommendBean bean : items) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(bean.getUid());
        }
        return sb.toString();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView avatar;
        final TextView name;
        final View check;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.check);
            itemView.setOnClickListener(this);
        }

        void bind(RecommendBean bean) {
            ImageLoader.loadAvatar(context, bean.getAvatar(), avatar);
            name.setText(bean.getUser_nicename());
            check.setSelected(bean.isChecked());
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RecommendBean bean = items.get(position);
            bean.setChecked(!bean.isChecked());
            notifyItemChanged(position);
        }
    }
}
