/*
 * The goods that can be added to a video, one row each with a check mark on the one chosen. A tap
 * makes the row's goods the chosen one and tells the load listener; setCheckedGoods marks the row
 * whose goods has the same name and price as the given one (the goods list has no ids).
 */
package com.nornelio.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.GoodsBean;
import com.nornelio.video.R;

import app.imageloader.ImageLoader;

public class VideoGoodsAddAdapter extends RefreshAdapter<GoodsBean> {

    private int checkedPosition = -1;

    public VideoGoodsAddAdapter(Context context) {
        super(context);
    }

    /**
     * Marks the row of the given goods as chosen, or none for null or goods not in the list.
     */
    public void setCheckedGoods(GoodsBean goods) {
        checkedPosition = -1;
        if (goods != null && items != null) {
            for (int i = 0; i < items.size(); i++) {
                GoodsBean item = items.get(i);
                if (item == goods || (TextUtils.equals(item.getName(), goods.getName())
                        && TextUtils.equals(item.getPriceNow(), goods.getPriceNow()))) {
                    checkedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_video_goods_add, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position), position);
    }

    private class Holder extends RecyclerView.ViewHolder {
        private final ImageView thumb;
        private final TextView title;
        private final TextView price;
        private final ImageView checked;

        Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            checked = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                checkedPosition = pos;
                notifyDataSetChanged();
                if (loadListener != null) {
                    loadListener.onItemClick(items.get(pos), pos);
                }
            });
        }

        void bind(GoodsBean bean, int position) {
            ImageLoader.loadUrl(context, bean.getThumb(), thumb);
            title.setText(bean.getName());
            price.setText(bean.getPriceNow());
            checked.setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
