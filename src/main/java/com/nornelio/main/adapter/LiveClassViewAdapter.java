/*
 * Binds live rooms to follow-style cards showing the cover and avatar, host name, an optional
 * title, a shop icon, the viewer count and a type icon. When attached to a grid, it installs a
 * span lookup that makes view types 2 and 3 full width and everything else half width. Each holder
 * stores its position in the item view's tag, and the shared itemClickListener reads it from
 * there and hands the room to loadListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.IntLookup;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

/**
 * 直播分类
 */
public class LiveClassViewAdapter extends RefreshAdapter<LiveBean> {

    /**
     * Attached to each item view when its holder is created; a tap hands the room at the view
     * tag's position to loadListener.
     */
    private View.OnClickListener itemClickListener = v -> {
        int position = (int) v.getTag();
        if (loadListener != null) {
            loadListener.onItemClick(items.get(position), position);
        }
    };

    /**
     * Returns the base adapter's type unchanged; the span lookup relies on it.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Only installed for a GridLayoutManager; with any other layout manager, items use
            // that manager's default sizing.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions from 1 upward are shifted back by one before the type lookup. For
                    // example, position 3 reads the type of item 2, and positions 0 and 1 both
                    // read item 0.
                    if (position >= 1) {
                        position -= 1;
                    }
                    int itemType = getItemViewType(position);
                    int spanCount = gridLayoutManager.getSpanCount();
                    // Types 2 and 3 take the full span count; others take half, rounded down. With
                    // 2 spans, that is 2 against 1; with 3 spans, it is 3 against 1.
                    return (itemType == 2 || itemType == 3) ? spanCount : spanCount / 2;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LiveClassViewHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveClassViewHolder(inflater.inflate(R.layout.item_main_home_follow, parent, false));
    }

    /**
     * Hands the context to the base adapter, which makes the inflater from it.
     */
    protected LiveClassViewAdapter(Context context) {
        super(context);
    }

    class LiveClassViewHolder extends RecyclerView.ViewHolder {

        ImageView coverView;
        ImageView avatarView;
        TextView nameView;

        TextView titleView;

        TextView numView;
        ImageView typeView;

        ImageView goodsIconView;

        public LiveClassViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.cover);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            titleView = itemView.findViewById(R.id.title);
            numView = itemView.findViewById(R.id.num);
            typeView = itemView.findViewById(R.id.type);
            goodsIconView = itemView.findViewById(R.id.img_goods_icon);
            // The listener is read only here, at creation, so changing the field later does not
            // affect holders already made.
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(LiveBean bean, int position) {
            // The tag carries the position to itemClickListener.
            itemView.setTag(position);

            // Both the cover and the small avatar load the same avatar URL.
            ImageLoader.loadUrl(context, bean.getAvatar(), coverView);
            ImageLoader.loadUrl(context, bean.getAvatar(), avatarView);
            nameView.setText(bean.getUserNiceName());

            // Visibility is only written when it differs, so repeated binds leave unchanged views
            // alone.
            if (TextUtils.isEmpty(bean.getTitle())) {
                if (titleView.getVisibility() == View.VISIBLE) {
                    titleView.setVisibility(View.GONE);
                }
            } else {
                if (titleView.getVisibility() != View.VISIBLE) {
                    titleView.setVisibility(View.VISIBLE);
                }
                titleView.setText(bean.getTitle());
            }
            // Null-checked, so a layout without img_goods_icon is tolerated. Any value other than
            // 1 hides the icon with INVISIBLE, which keeps its space in the layout.
            if (goodsIconView != null) {
                if (bean.getIsshop() == 1) {
                    if (goodsIconView.getVisibility() != View.VISIBLE) {
                        goodsIconView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (goodsIconView.getVisibility() == View.VISIBLE) {
                        goodsIconView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            numView.setText(bean.getNums());

            // The type icon resource is looked up through IntLookup from the bean's type.
            typeView.setImageResource(IntLookup.get(bean.getType()));
        }
    }
}
