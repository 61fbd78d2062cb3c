/*
 * Lists guard purchase options as month and coin rows with exactly one row marked selected.
 * selectedIndex starts at 0, so the first option is selected until a row is tapped. A tap moves
 * the index, redraws every row so the old and new rows swap styles, and then tells the listener.
 * getSelectedItem reads the same index.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;
import com.nornelio.live.bean.GuardCoinBean;

import java.text.MessageFormat;
import java.util.List;

import picker.OnItemClickListener;

public class GuardOpenAdapter extends RecyclerView.Adapter<GuardOpenAdapter.MonthViewHolder> {


    private Context context;
    private List<GuardCoinBean> list;
    /**
     * Index into list of the highlighted row, not an item; 0 by default.
     */
    private int selectedIndex = 0;
    private LayoutInflater inflater;

    private OnItemClickListener<GuardCoinBean> listener;

    public GuardOpenAdapter(Context context, List<GuardCoinBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public GuardCoinBean getSelectedItem() {
        // Returns null when the index is past the end, for example when the list is empty and the
        // index is still 0.
        if (selectedIndex >= list.size()) {
            return null;
        }
        return list.get(selectedIndex);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.bind(list.get(position), position);
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthViewHolder(inflater.inflate(R.layout.item_open_guard, parent, false));
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {

        TextView month;
        TextView coin;
        ConstraintLayout root;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_open_guard_root);
            month = itemView.findViewById(R.id.item_open_guard_month);
            coin = itemView.findViewById(R.id.item_open_guard_coin);
        }

        void bind(GuardCoinBean item, int pos) {
            // Month text is the month value followed by a localized suffix string.
            month.setText(MessageFormat.format("{0}{1}", item.getMonth(), StringResources.getString(R.string.month_2)));
            coin.setText(String.valueOf(item.getCoin()));
            // The selected row uses white text on the selected background; other rows use dark
            // grey coin text and lighter grey month text on the normal background.
            if (selectedIndex == pos) {
                month.setTextColor(Color.WHITE);
                coin.setTextColor(Color.WHITE);
                root.setBackgroundResource(R.drawable.bg_open_guard_selected);
            } else {
                coin.setTextColor(Color.parseColor("#333333"));
                month.setTextColor(Color.parseColor("#808080"));
                root.setBackgroundResource(R.drawable.bg_open_guard_nomarl);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row that is already selected does nothing and does not call the
                    // listener; pos is the position captured when this row was bound.
                    if (selectedIndex == pos) return;
                    selectedIndex = pos;
                    // Every row is redrawn because the previously selected row also needs its
                    // style reset.
                    notifyDataSetChanged();
                    if (listener != null) listener.onItemClick(item, pos);
                }
            });

        }

    }

    public void setOnItemClickListener(OnItemClickListener<GuardCoinBean> listener) {
        this.listener = listener;
    }

}
