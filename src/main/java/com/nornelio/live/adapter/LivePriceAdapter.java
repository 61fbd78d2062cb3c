/*
 * Lists the coin packages of the buy-coins dialog in a grid: coins, bonus coins and price per
 * package, with the selected package highlighted. A tap reports the package and its position to
 * the OnItemClickListener; the dialog then selects it and creates the order from getSelectedItem.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.live.R;

import java.util.List;

public class LivePriceAdapter extends RecyclerView.Adapter<LivePriceAdapter.PriceViewHolder> {

    private final List<PayItemCoin> items;
    private final LayoutInflater inflater;
    private int selectedPosition = -1;
    private OnItemClickListener listener;

    /** Shows the given list; the dialog fills it and calls notifyDataSetChanged. */
    public LivePriceAdapter(Context context, List<PayItemCoin> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /** Sets the listener told about taps. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Marks the package at position as selected. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Returns the selected package, or null when none is selected. */
    public PayItemCoin getSelectedItem() {
        if (items != null && selectedPosition >= 0 && selectedPosition < items.size()) {
            return items.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceViewHolder(inflater.inflate(R.layout.item_live_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        holder.bind(items.get(position), position == selectedPosition);
    }

    /** One package: coins, bonus and price. */
    class PriceViewHolder extends RecyclerView.ViewHolder {
        private final TextView coinView;
        private final TextView giveView;
        private final TextView moneyView;

        PriceViewHolder(View itemView) {
            super(itemView);
            coinView = itemView.findViewById(R.id.coin);
            giveView = itemView.findViewById(R.id.give);
            moneyView = itemView.findViewById(R.id.money);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (listener != null && position >= 0) {
                    listener.onItemClick(items.get(position), position);
                }
            });
        }

        void bind(PayItemCoin item, boolean selected) {
            coinView.setText(item.getCoin());
            if (TextUtils.isEmpty(item.getGiveCoin()) || "0".equals(item.getGiveCoin())) {
                giveView.setVisibility(View.GONE);
            } else {
                giveView.setVisibility(View.VISIBLE);
                giveView.setText("+" + item.getGiveCoin());
            }
            moneyView.setText(TextUtils.isEmpty(item.getUnit()) ? item.getMoney() : item.getUnit() + item.getMoney());
            itemView.setBackgroundResource(selected ? R.drawable.bg_item_live_price_selected : R.drawable.bg_item_live_buy);
        }
    }

    /** Told about a tapped package. */
    public interface OnItemClickListener {
        void onItemClick(PayItemCoin item, int pos);
    }
}
