/*
 * Shows a list of GameSilver entries as icon tiles and reports taps to a single
 * GameSilverListener. Each entry's type picks one of two layouts. Each holder stores its bound
 * item as the item view's tag, so one shared click handler reads the item back without tracking
 * positions. After one reported tap, further taps are ignored until resetClickDelay is called, and
 * then for one more second.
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
import com.nornelio.main.bean.GameSilver;

import java.util.ArrayList;
import java.util.List;

public class GameSilverAdapter extends RecyclerView.Adapter<GameSilverAdapter.GameSilverHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private List<GameSilver> items;
    private GameSilverListener listener;
    private final View.OnClickListener itemClickListener = this::onItemClicked;
    /**
     * Cleared by the first reported tap and set again only by resetClickDelay.
     */
    private boolean clickEnabled = true;
    /**
     * Written only by resetClickDelay; it starts at 0, so the first tap always passes the
     * one-second check.
     */
    private long lastClickTime;


    public GameSilverAdapter(Context context, List<GameSilver> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    private void onItemClicked(View view) {
        Object tag = view.getTag();
        if (tag != null && listener != null && clickEnabled) {
            // Example: if resetClickDelay ran at t=10000 ms, a tap at 10800 is dropped and a tap
            // at 11001 is reported.
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                clickEnabled = false;
                listener.onGameSilverClick((GameSilver) tag);
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.isEmpty()) {
            return super.getItemViewType(position);
        }
        // Type 1 selects the gold layout in onCreateViewHolder; any other value selects the silver
        // layout.
        return items.get(position).getType();
    }

    public void setItems(List<GameSilver> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    /**
     * Call after handling a tap so taps are accepted again, starting one second from now.
     */
    public void resetClickDelay() {
        clickEnabled = true;
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onBindViewHolder(@NonNull GameSilverHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public GameSilverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new GameSilverHolder(inflater.inflate(R.layout.adapter_game_gold, parent, false));
        }
        return new GameSilverHolder(inflater.inflate(R.layout.adapter_game_silver, parent, false));
    }

    public void setOnGameSilverClickListener(GameSilverListener listener) {
        this.listener = listener;
    }

    public interface GameSilverListener {
        void onGameSilverClick(GameSilver bean);
    }

    class GameSilverHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public GameSilverHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(GameSilver item) {
            // onItemClicked casts this tag back to GameSilver.
            itemView.setTag(item);
            ImageLoader.loadUrl(context, item.getGameImage(), icon);
        }
    }

}
