/*
 * Shows a car's price options in a row: coins and the days each buys. The first option starts
 * selected; a tap selects another. getSelected gives the option to buy.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.PriceBean;

import java.util.ArrayList;
import java.util.List;

public class ShopCarPriceAdapter extends RecyclerView.Adapter<ShopCarPriceAdapter.Holder> {

    private final LayoutInflater inflater;
    private final List<PriceBean> items = new ArrayList<>();
    private int selected;

    /** Creates an empty option row for context. */
    public ShopCarPriceAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /** Shows prices and selects the first. */
    public void setData(List<PriceBean> prices) {
        items.clear();
        if (prices != null) {
            items.addAll(prices);
        }
        selected = 0;
        notifyDataSetChanged();
    }

    /** The selected option, or null when there is none. */
    public PriceBean getSelected() {
        return selected < items.size() ? items.get(selected) : null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_shop_car_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PriceBean bean = items.get(position);
        holder.coin.setText(bean.getCoin());
        holder.days.setText(bean.getDays());
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            int previous = selected;
            selected = holder.getBindingAdapterPosition();
            notifyItemChanged(previous);
            notifyItemChanged(selected);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView coin;
        final TextView days;

        Holder(View itemView) {
            super(itemView);
            coin = itemView.findViewById(R.id.tv_coin);
            days = itemView.findViewById(R.id.tv_days);
        }
    }
}
