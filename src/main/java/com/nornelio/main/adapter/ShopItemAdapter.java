/*
 * Shows the goods of one shop tab in a grid (cars, pretty ids or avatar frames): image (or the
 * pretty number for ids), name and the first price. A tap reports the row's view and item to the
 * ItemClickListener, which buys or previews it.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.CarBean;

import app.imageloader.ImageLoader;

public class ShopItemAdapter extends RefreshAdapter<CarBean> {

    /** Hears a tap on a shop item. */
    public interface ItemClickListener {
        /** itemView is the tapped row. */
        void onItemClick(View itemView, CarBean car);
    }

    private final boolean liang;
    private final int type;
    private ItemClickListener itemClickListener;

    /** liang is true for the pretty-id tab; type is the tab (0 cars, 1 ids, else frames). */
    public ShopItemAdapter(Context context, boolean liang, int type) {
        super(context);
        this.liang = liang;
        this.type = type;
    }

    /** Sets who hears taps. */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_shop_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
        }

        void bind(final CarBean car) {
            if (liang) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(context, car.getThumb(), image);
            }
            name.setText(car.getName());
            boolean hasPrice = car.getPrice() != null && !car.getPrice().isEmpty();
            price.setText(hasPrice ? car.getPrice().get(0).getCoin() : "");
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemView, car);
                }
            });
        }
    }
}
