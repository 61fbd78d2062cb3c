/*
 * Lists the in-room game entries of the more menu in a grid. Each row is a LiveGameItemView that
 * animates the game's icon frames; a tap on the icon is handed on as the adapter's item click, so
 * the menu's OnItemClickListener sees the row's position.
 */
package com.nornelio.live.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelio.live.bean.LiveGame;
import com.nornelio.live.views.LiveGameItemView;

public class LiveGameAdapter extends BaseQuickAdapter<LiveGame, BaseViewHolder> {

    /** Creates an empty adapter; the menu fills it with setNewData. */
    public LiveGameAdapter() {
        super(null);
    }

    /** Every row is a LiveGameItemView of its own. */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(new LiveGameItemView(mContext));
    }

    /** Binds the game, starts its icon animation and forwards icon taps as item clicks. */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveGame item) {
        LiveGameItemView view = (LiveGameItemView) helper.itemView;
        view.setData(item);
        view.startFrameAnimation();
        view.setOnItemClickListener(game -> {
            OnItemClickListener listener = getOnItemClickListener();
            int position = helper.getAdapterPosition();
            if (listener != null && position >= 0) {
                listener.onItemClick(LiveGameAdapter.this, view, position);
            }
        });
    }
}
