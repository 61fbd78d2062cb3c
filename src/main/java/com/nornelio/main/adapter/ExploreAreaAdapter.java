/*
 * Shows explore categories as image-and-name tiles in a RefreshAdapter, which provides items,
 * inflater, context, loadListener and checkNetwork. Each tile's view tag holds its position, and a
 * tap passes the item and its position to loadListener. The tap is passed on only if checkNetwork
 * succeeds and the position is still inside the list.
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

import app.imageloader.ImageLoader;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.ExploreAreaBean;

/**
 * @探索分区
 */

public class ExploreAreaAdapter extends RefreshAdapter<ExploreAreaBean> {

    public ExploreAreaAdapter(Context context) {
        super(context);
    }

    private View.OnClickListener clickListener = this::onItemClick;

    private void onItemClick(View v) {
        // A tap is dropped completely when checkNetwork returns false.
        if (!checkNetwork()){
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        int pos = (int) tag;
        if (loadListener != null) {
            // Skips a tag that points past the end of a list that has since shrunk.
            if (pos < items.size()) {
                loadListener.onItemClick(items.get(pos), pos);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ExploreAreaViewHolder) {
            ExploreAreaViewHolder listHolder = (ExploreAreaViewHolder) holder;
            listHolder.bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExploreAreaViewHolder(inflater.inflate(R.layout.item_explore_area, parent, false));
    }

    class ExploreAreaViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameText;

        public ExploreAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_explore_area_iv);
            nameText = itemView.findViewById(R.id.item_explore_area_tv);
            itemView.setOnClickListener(clickListener);
        }

        void bind(ExploreAreaBean item, int position) {
            itemView.setTag(position);
            // An empty name clears the text, so a recycled tile never shows a previous name.
            if (TextUtils.isEmpty(item.getName())) {
                nameText.setText("");
            } else {
                nameText.setText(item.getName());
            }
            if (TextUtils.isEmpty(item.getImg())) {
                // With no image URL the drawable is cleared for the same reason, instead of
                // leaving the old picture.
                imageView.setImageDrawable(null);
            } else {
                ImageLoader.loadUrl(context, item.getImg(), imageView);
            }
        }
    }
}
