/*
 * Lists the pink VIP packages of the renew dialog in a row: months and price per package. The first
 * package starts selected; a tap selects another one and reports it to the click listener, and
 * getSelectedBean hands the chosen package to the dialog's charge button.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.R;
import com.nornelio.live.bean.PinkRechargeBean;

import java.util.ArrayList;
import java.util.List;

public class PinkRechargeAdapter extends RecyclerView.Adapter<PinkRechargeAdapter.RechargeViewHolder> {

    private final LayoutInflater inflater;
    private final List<PinkRechargeBean> beans = new ArrayList<>();
    private int selectedPosition = 0;
    private OnBeanClickListener listener;

    /** Creates an empty adapter. */
    public PinkRechargeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** Replaces the packages; the first one becomes the selected one. */
    public void setList(List<PinkRechargeBean> list) {
        beans.clear();
        if (list != null) {
            beans.addAll(list);
        }
        selectedPosition = 0;
    }

    /** Returns the selected package, or null when the list is empty. */
    public PinkRechargeBean getSelectedBean() {
        if (selectedPosition >= 0 && selectedPosition < beans.size()) {
            return beans.get(selectedPosition);
        }
        return null;
    }

    /** Sets the listener told about a tapped package. */
    public void setOnItemClickListener(OnBeanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RechargeViewHolder(inflater.inflate(R.layout.item_pink_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, int position) {
        holder.bind(beans.get(position), position == selectedPosition);
    }

    /** One package: its months and its price. */
    class RechargeViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthView;
        private final TextView coinView;

        RechargeViewHolder(View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.tv_month);
            coinView = itemView.findViewById(R.id.tv_coin);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                selectedPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onBeanClick(beans.get(position));
                }
            });
        }

        void bind(PinkRechargeBean bean, boolean selected) {
            monthView.setText(bean.getMouth());
            coinView.setText(bean.getCoin());
            itemView.setSelected(selected);
        }
    }

    /** Told about a tapped package. */
    public interface OnBeanClickListener {
        void onBeanClick(PinkRechargeBean bean);
    }
}
