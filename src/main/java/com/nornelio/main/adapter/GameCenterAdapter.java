/*
 * Shows a grid of game tiles built from LiveBean entries and passes the tapped bean to an
 * OnGameClickListener. The list is taken in the constructor and kept by reference, with no setter.
 * Each bind stores the bean as the view tag, so the shared click listener can pass it on directly.
 * The game id decides the icon, the name string and the tint of the name's background.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.R$mipmap;
import com.nornelio.main.R$string;

import java.util.ArrayList;
import java.util.List;

/**
 * @：游戏中心游戏列表适配器
 */

public class GameCenterAdapter extends RecyclerView.Adapter<GameCenterAdapter.GameViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private List<LiveBean> games;
    private OnGameClickListener itemClickListener;
    private final View.OnClickListener clickListener;

    public GameCenterAdapter(Context context, List<LiveBean> games) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and binding never see null.
        if (games == null) {
            this.games = new ArrayList<>();
        } else {
            this.games = games;
        }
        this.clickListener = this::onItemClick;
    }

    private void onItemClick(View v) {
        Object tag = v.getTag();
        // The tag is the LiveBean stored by bind; a view that was never bound has no tag and is
        // ignored.
        if (tag != null) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onGameClick((LiveBean) tag);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.games.size();
    }


    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {
        holder.bind(this.games.get(position));
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameViewHolder(this.inflater.inflate(R.layout.adapter_game_center, parent, false));
    }

    public void setOnGameClickListener(OnGameClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnGameClickListener {
        void onGameClick(LiveBean item);
    }

    class GameViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private View iconView;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.nameText = itemView.findViewById(R.id.tv_game_name);
            itemView.setOnClickListener(clickListener);
        }

        void bind(LiveBean item) {
            this.itemView.setTag(item);
            int gameId = item.getGameId();
            // The background drawable is fetched and wrapped on every bind so that it can be
            // tinted for this row, then it is set on the name text.
            Drawable background = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.bg_game_center_bottom).mutate());
            // Only ids 1 to 4 are handled. For any other id the icon and name keep what the
            // recycled view last showed, and the name background is set without a tint.
            if (gameId == 1) {
                this.iconView.setBackgroundResource(R$mipmap.ic_game_center_greedy);
                nameText.setText(R$string.game_greedy_yaya);
                DrawableCompat.setTint(background, 0xFF6DC76F);
            } else if (gameId == 2) {
                this.iconView.setBackgroundResource(R$mipmap.ic_game_center_egg);
                nameText.setText(R$string.game_crazy_egg);
                DrawableCompat.setTint(background, 0xFF965ACC);
            } else if (gameId == 3) {
                this.iconView.setBackgroundResource(R$mipmap.ic_game_center_size);
                nameText.setText(R$string.game_guess_size);
                DrawableCompat.setTint(background, 0xFFEE8C4A);
            }else if (gameId == 4) {
                this.iconView.setBackgroundResource(R$mipmap.ic_game_center_fruit);
                nameText.setText(R$string.lucky_fruit);
                DrawableCompat.setTint(background, 0xFFD161C8);
            }
            nameText.setBackground(background);

        }
    }
}
