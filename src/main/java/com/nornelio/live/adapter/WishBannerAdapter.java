/*
 * Feeds the anchor's wishes to the room's wish banner: each page is a LiveWishItemView sized for
 * the room type, and a tap on a page reports its wish to the click listener.
 */
package com.nornelio.live.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.LiveRoomType;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.views.LiveWishItemView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class WishBannerAdapter extends BannerAdapter<AnchorWishBean, WishBannerAdapter.WishHolder> {

    private final LiveRoomType roomType;
    private LiveWishItemView.OnWishClickListener listener;

    /** Shows the given wishes in a room of the given type; the room keeps and updates the list. */
    public WishBannerAdapter(List<AnchorWishBean> wishes, LiveRoomType roomType) {
        super(wishes);
        this.roomType = roomType;
    }

    /** Sets the listener told about a tapped wish. */
    public void setOnItemClickListener(LiveWishItemView.OnWishClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WishHolder onCreateHolder(ViewGroup parent, int viewType) {
        LiveWishItemView view = new LiveWishItemView(parent.getContext(), roomType);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new WishHolder(view);
    }

    @Override
    public void onBindView(WishHolder holder, AnchorWishBean data, int position, int size) {
        holder.wishView.setData(data);
        holder.wishView.setOnItemClickListener(bean -> {
            if (listener != null) {
                listener.onWishClick(bean);
            }
        });
    }

    /** Holds one LiveWishItemView page. */
    static class WishHolder extends RecyclerView.ViewHolder {
        final LiveWishItemView wishView;

        WishHolder(@NonNull LiveWishItemView view) {
            super(view);
            wishView = view;
        }
    }
}
