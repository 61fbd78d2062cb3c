/*
 * The pay channels of the live recharge dialog: one row a channel (icon and name), one chosen at
 * a time (the first at the start); tapping a row chooses it.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornelio.common.R;
import com.nornelio.common.bean.CoinPayBean;

import java.util.List;

public class ChatChargePayAdapter extends RecyclerView.Adapter<ChatChargePayAdapter.Holder> {

    private final Context context;
    private final List<CoinPayBean> items;
    /**
     * Index of the chosen channel; the click handler keeps it on the one bean whose checked flag
     * is true, starting at 0 to match the constructor.
     */
    private int selected;

    public ChatChargePayAdapter(Context context, List<CoinPayBean> items) {
        this.context = context;
        this.items = items;
        // Resets the flags on the caller's own beans, so any checks they came with are dropped and
        // only index 0 starts checked; an empty list leaves nothing checked.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == 0);
        }
    }

    /** The chosen channel, or null for an empty list. */
    public CoinPayBean getSelected() {
        // The emptiness test is needed because selected stays 0 even with no items, and get(0)
        // would throw.
        return items.isEmpty() ? null : items.get(selected);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_chat_charge_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CoinPayBean bean = items.get(position);
        holder.name.setText(bean.getName());
        Glide.with(context).load(bean.getThumb()).into(holder.icon);
        holder.check.setSelected(bean.isChecked());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, since rows may have moved;
            // NO_POSITION means the row is leaving, and tapping the chosen row again does nothing.
            int p = holder.getBindingAdapterPosition();
            if (p == RecyclerView.NO_POSITION || p == selected) {
                return;
            }
            // Clears and redraws the old row before moving the choice: with row 0 chosen and row 2
            // tapped, row 0 loses its mark, selected becomes 2, and row 2 is redrawn checked.
            items.get(selected).setChecked(false);
            notifyItemChanged(selected);
            selected = p;
            items.get(p).setChecked(true);
            notifyItemChanged(p);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row: icon, name and the choice mark. */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final View check;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.check);
        }
    }
}
