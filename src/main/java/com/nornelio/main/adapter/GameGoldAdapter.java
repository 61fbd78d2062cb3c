/*
 * Shows game coin icons in a list, loading each image from its URL. getItemCount, view creation
 * and binding all read the golds, inflater and context fields, which the constructor sets with the
 * click listener. Each row is tagged with its GameGold, and all rows share one click listener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;
import com.nornelio.main.R;
import com.nornelio.main.bean.GameGold;

import java.util.List;

/**
 * @：游戏金币图标适配器
 */

public class GameGoldAdapter extends RecyclerView.Adapter<GameGoldAdapter.GoldIconViewHolder> {
    private List<GameGold> golds;
    private LayoutInflater inflater;
    private Context context;
    private View.OnClickListener clickListener;

    /** Shows golds; a tap on any row goes to clickListener. */
    public GameGoldAdapter(Context context, List<GameGold> golds, View.OnClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.golds = golds;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.golds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoldIconViewHolder holder, int position) {
        holder.bind(this.golds.get(position));
    }

    @NonNull
    @Override
    public GoldIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoldIconViewHolder(this.inflater.inflate(R.layout.adapter_game_gold, parent, false));
    }

    class GoldIconViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;

        public GoldIconViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            // All rows share clickListener, and the GameGold stored as the tag in bind lets a
            // handler recover which item was tapped.
            itemView.setOnClickListener(clickListener);
        }


        void bind(GameGold item) {
            this.itemView.setTag(item);
            // The image is loaded again through ImageLoader on every bind, replacing whatever the
            // recycled view showed.
            ImageLoader.loadUrl(context, item.getIcon(), iconView);
        }
    }
}
