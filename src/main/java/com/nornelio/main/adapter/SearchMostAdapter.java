/*
 * Shows what the search screen offers before a search runs: a header with the search history, then
 * a two-column grid of live rooms (cover, anchor name and audience). getHeaderView gives the
 * header so the screen can fill the history. A tap on a room goes to the load listener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

public class SearchMostAdapter extends RefreshAdapter<LiveBean> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_LIVE = 1;

    private final View headerView;

    /** Creates the header and an empty grid for context. */
    public SearchMostAdapter(Context context) {
        super(context);
        headerView = inflater.inflate(R.layout.view_search_history_head, null, false);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The history header, always the first row. */
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_LIVE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            ViewGroup oldParent = (ViewGroup) headerView.getParent();
            if (oldParent != null) {
                oldParent.removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new LiveHolder(inflater.inflate(R.layout.item_search_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveHolder) {
            ((LiveHolder) holder).bind(items.get(position - 1), position - 1);
        }
    }

    class LiveHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView nums;

        LiveHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            nums = itemView.findViewById(R.id.nums);
        }

        void bind(final LiveBean bean, final int position) {
            ImageLoader.loadUrl(context, bean.getAvatar(), cover);
            name.setText(bean.getUserNiceName());
            nums.setText(bean.getNums());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onItemClick(bean, position);
                    }
                }
            });
        }
    }
}
