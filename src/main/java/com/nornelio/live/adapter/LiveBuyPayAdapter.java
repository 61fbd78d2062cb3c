/*
 * Lets the user pick one payment option from a list of LivePayBean. The adapter keeps one
 * selectedPosition, starting at the first entry. Each bind draws its row as selected or unselected
 * from that index, and a tap on another row moves the index and redraws every row. getSelectedPay
 * reads the same index for the caller.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.live.R;
import com.nornelio.live.bean.LivePayBean;

import java.util.List;

public class LiveBuyPayAdapter extends RecyclerView.Adapter<LiveBuyPayAdapter.PayViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LivePayBean> payList;
    /**
     * Index into payList of the chosen row; 0 means the first option is preselected before any
     * tap.
     */
    private int selectedPosition=0;

    public LiveBuyPayAdapter(Context context, List<LivePayBean> payList) {
        this.context = context;
        this.payList = payList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return payList.size();
    }

    public LivePayBean getSelectedPay(){
        // Returns null when the index is past the end, for example an empty payList, where 0 >= 0.
        return selectedPosition >= payList.size() ? null : payList.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull PayViewHolder holder, int position) {
        holder.bind(payList.get(position), position);
    }

    @NonNull
    @Override
    public PayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayViewHolder(inflater.inflate(R.layout.item_live_pay, parent, false));
    }

    class PayViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameView;
        ImageView iconView;
        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_live_pay_root);
            nameView = itemView.findViewById(R.id.item_live_pay_name);
            iconView = itemView.findViewById(R.id.item_live_pay_iv);
        }

        void bind(LivePayBean data, int pos){
            nameView.setText(data.getPayName());
            // Both branches set the icon visibility and the background, so a recycled row never
            // keeps another row's selected look.
            if (selectedPosition == pos) {
                iconView.setVisibility(View.VISIBLE);
                rootLayout.setBackgroundResource(R.drawable.bg_item_live_price_selected);
            } else {
                iconView.setVisibility(View.GONE);
                rootLayout.setBackgroundResource(R.drawable.bg_item_live_buy);
            }
            // A new listener is attached on every bind so it captures this row's position. Tapping
            // the row that is already selected does nothing; any other tap redraws the whole list
            // so the old and new rows both update.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPosition == pos) {
                        return;
                    }
                    selectedPosition = pos;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
