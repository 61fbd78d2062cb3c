/*
 * Lists games below a single header view. Position 0 always holds headerView, and every later
 * position p shows items.get(p - 1). getItemCount adds one for the header, getItemViewType returns
 * 0 for the header and 1 otherwise, and onCreateViewHolder picks the holder class from that type.
 * Each game row shows a name, a description, a cover and a logo.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.GameSilver;

public class HomeGameAdapter extends RefreshAdapter<GameSilver> {
    private View headerView;
    /**
     * Attached to each game row when its holder is created; a tap hands the game at the row's
     * tag, an index into items, to loadListener.
     */
    private View.OnClickListener clickListener = v -> {
        int position = (int) v.getTag();
        if (loadListener != null) {
            loadListener.onItemClick(items.get(position), position);
        }
    };

    @Override
    public int getItemCount() {
        // Example: three games give a count of 4, with the header at 0 and games at 1 to 3; an
        // empty list still gives 1.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeGameHolder) {
            ((HomeGameHolder) holder).bind(items.get(position - 1), position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same headerView instance is reused, so it is first detached from any earlier parent.
        // A view can belong to only one parent, and adding it while still attached throws.
        if (viewType == 0) {
            if (headerView == null) {
                headerView = new View(parent.getContext());
            }
            ViewParent vp = headerView.getParent();
            if (vp != null) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(headerView);
            }
            RecyclerView.ViewHolder holder = new HomeGameHeaderHolder(headerView);
            // Marked not recyclable, so RecyclerView does not pool this holder or hand it to
            // another position.
            holder.setIsRecyclable(false);
            return holder;
        }
        return new HomeGameHolder(inflater.inflate(R.layout.item_home_game, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }

    protected HomeGameAdapter(Context context) {
        super(context);
    }

    class HomeGameHeaderHolder extends RecyclerView.ViewHolder {
        public HomeGameHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class HomeGameHolder extends RecyclerView.ViewHolder {
        private RoundedImageView coverImage, smallCoverImage;
        private TextView nameText, titleText, joinText;

        public HomeGameHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.item_home_game_cover);
            smallCoverImage = itemView.findViewById(R.id.item_home_game_small_cover);
            nameText = itemView.findViewById(R.id.item_home_game_name);
            titleText = itemView.findViewById(R.id.item_home_game_title);
            joinText = itemView.findViewById(R.id.item_home_game_join);
            itemView.setOnClickListener(clickListener);
        }

        void bind(GameSilver item, final int position) {
            // The tag is the index into items, already shifted by one for the header.
            itemView.setTag(position);
            nameText.setText(item.getGameName());
            titleText.setText(item.getGameDescript());
            // An empty image URL clears the view, so a recycled row does not keep the previous
            // game's picture.
            if (TextUtils.isEmpty(item.getShowImg())) {
                coverImage.setImageDrawable(null);
            } else {
                ImageLoader.loadHorizontalPlaceImage(context, item.getShowImg(), coverImage);
            }
            if (TextUtils.isEmpty(item.getLogo())) {
                smallCoverImage.setImageDrawable(null);
            } else {
                ImageLoader.loadUrl(context, item.getLogo(), smallCoverImage);
            }
        }
    }
}
