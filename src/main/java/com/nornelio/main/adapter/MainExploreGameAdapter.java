/*
 * Shows game cover images, one per GameSilver, with no header rows, so adapter positions index
 * items directly; a tap hands the game to the load listener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.GameSilver;

import app.imageloader.ImageLoader;

public class MainExploreGameAdapter extends RefreshAdapter<GameSilver> {

    private View.OnClickListener itemClickListener;

    public MainExploreGameAdapter(Context context) {
        super(context);
        // A tap hands the game at the row's tag to the load listener.
        itemClickListener = v -> {
            int position = (int) v.getTag();
            if (loadListener != null && position < items.size()) {
                loadListener.onItemClick(items.get(position), position);
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameViewHolder) {
            ((GameViewHolder) holder).bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameViewHolder(inflater.inflate(R.layout.item_main_explore_game, parent, false));
    }

    class GameViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView coverView;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.item_explore_game_iv);
        }

        void bind(GameSilver gameSilver, int position) {
            // The position goes into the tag, and the shared itemClickListener field becomes the
            // row's click handler.
            itemView.setTag(position);
            itemView.setOnClickListener(itemClickListener);
            // An empty image URL clears the cover instead of loading, so a recycled row does not
            // keep the previous game's image.
            if (TextUtils.isEmpty(gameSilver.getGameImage())) {
                coverView.setImageDrawable(null);
            } else {
                ImageLoader.loadUrl(context, gameSilver.getGameImage(), coverView);
            }

        }
    }
}
