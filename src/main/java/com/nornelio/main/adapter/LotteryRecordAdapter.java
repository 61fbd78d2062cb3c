/*
 * Lists lottery records in one of two row layouts chosen by diamondMode. Diamond rows show a votes
 * count and a time; other rows show the prize icon, the prize name and a time. Both holders share
 * one dateFormat. The same flag picks the layout when holders are created and the cast when they
 * are bound, so it must not change while holders exist, or binding throws ClassCastException.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.main.R;
import com.nornelio.main.bean.LotteryRecordBean;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.imageloader.ImageLoader;

public class LotteryRecordAdapter extends RefreshAdapter<LotteryRecordBean> {

    private boolean diamondMode;
    SimpleDateFormat dateFormat;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the holder was created under the same diamondMode value.
        if (diamondMode) {
            ((DiamondRecordViewHolder) holder).bind(items.get(position), position);
        } else {
            ((RecordViewHolder) holder).bind(items.get(position), position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (diamondMode) {
            return new DiamondRecordViewHolder(inflater.inflate(R.layout.item_diamond_lottery_record, parent, false));
        }

        return new RecordViewHolder(inflater.inflate(R.layout.item_lottery_record, parent, false));
    }

    /**
     * Hands the context to the base adapter, which makes the inflater from it; diamondMode picks
     * the diamond rows for the adapter's whole life, and times are shown as dates with minutes.
     */
    protected LotteryRecordAdapter(Context context, boolean diamondMode) {
        super(context);
        this.diamondMode = diamondMode;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    class DiamondRecordViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView votesView;
        /**
         * 时间
         */
        TextView timeView;

        public DiamondRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_lottery_record_iv);
            votesView = itemView.findViewById(R.id.item_lottery_record_tv);
            timeView = itemView.findViewById(R.id.item_lottery_record_time);
        }

        void bind(LotteryRecordBean recordBean, int position) {
            // Votes are written only when non-empty, and are formatted as "x" followed by the
            // value, so "5" becomes x5.
            if (!TextUtils.isEmpty(recordBean.getVotes())) {
                votesView.setText(MessageFormat.format("x{0}", recordBean.getVotes()));
            } else {
                votesView.setText("");
            }

            // addtime is read as seconds and multiplied by 1000 to give milliseconds, so "60"
            // becomes 60000. A non-numeric value throws NumberFormatException.
            long value = Long.parseLong(recordBean.getAddtime()) * 1000;
            String format = dateFormat.format(new Date(value));
            timeView.setText(format);
        }
    }


    class RecordViewHolder extends RecyclerView.ViewHolder {
        /**
         * 产品图标
         */
        ImageView iconView;
        /**
         * 产品名称
         */
        TextView nameView;
        /**
         * 时间
         */
        TextView timeView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_lottery_record_iv);
            nameView = itemView.findViewById(R.id.item_lottery_record_tv);
            timeView = itemView.findViewById(R.id.item_lottery_record_time);
        }

        void bind(LotteryRecordBean recordBean, int position) {
            // When the lottery is null, the icon and name are cleared so a recycled row shows no
            // stale prize.
            if (recordBean.getLottery() != null) {
                ImageLoader.loadUrl(context, recordBean.getLottery().getIcon(), iconView);
                nameView.setText(recordBean.getLottery().getName());
            } else {
                iconView.setImageDrawable(null);
                nameView.setText("");
            }

            long value = Long.parseLong(recordBean.getAddtime()) * 1000;
            String format = dateFormat.format(new Date(value));
            timeView.setText(format);
        }
    }
}
