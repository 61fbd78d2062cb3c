/*
 * Shows gift records on top of RefreshAdapter: each row holds a time, a coin amount, the gift
 * count prefixed with "X " and the gift icon loaded from a URL.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.R;
import com.nornelio.live.bean.LuckRecordBean;

import app.imageloader.ImageLoader;

public class LuckRecordAdapter  extends RefreshAdapter<LuckRecordBean> {


    /**
     * Kept from the constructor as the context ImageLoader uses when binding rows.
     */
    private Context context2;

    public LuckRecordAdapter(Context context) {
        super(context);
        this.context2 =context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LuckRecordViewHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LuckRecordViewHolder(inflater.inflate(R.layout.item_luck_record, parent, false));
    }


    class LuckRecordViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView receiverNumText;
        TextView sendNumText;
        ImageView sendIcon;

        public LuckRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            receiverNumText = itemView.findViewById(R.id.tv_receiver_num);
            sendNumText = itemView.findViewById(R.id.tv_send_num);
            sendIcon = itemView.findViewById(R.id.iv_send);
        }

        void bind(LuckRecordBean bean, int position) {
            timeText.setText(bean.getTime());
            receiverNumText.setText(String.valueOf(bean.getCoin()));
            // The count is appended after "X ", so a count of 3 shows as "X 3".
            sendNumText.setText("X " + bean.getGiftCount());
            ImageLoader.loadUrl(context2, bean.getGifticon(), sendIcon);
        }

    }

}
