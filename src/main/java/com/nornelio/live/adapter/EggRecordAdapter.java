/*
 * Lists the user's crazy egg records: when, the prize and how many, one row each.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.R;
import com.nornelio.live.bean.EggRecordBean;

/**
 * Rows come from the items list held by the RefreshAdapter base and are inflated with its
 * inflater. Each holder finds its three text views once, and bind writes the bean's time, name and
 * count into them. No row sets a click listener, so taps are not reported anywhere.
 */
public class EggRecordAdapter extends RefreshAdapter<EggRecordBean> {

    /** Creates an empty adapter. */
    public EggRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's own size params apply, while
        // the RecyclerView adds the row itself.
        return new RecordViewHolder(inflater.inflate(R.layout.item_egg_record, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates RecordViewHolder rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder) holder).bind(items.get(position));
    }

    /** One record. */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView timeView;
        private final TextView nameView;
        private final TextView numView;

        /**
         * The views are looked up once per holder, so each later bind reuses them.
         */
        RecordViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.time);
            nameView = itemView.findViewById(R.id.name);
            numView = itemView.findViewById(R.id.num);
        }

        /**
         * Recycled holders are bound again for other records, so all three views are set on every
         * call and no earlier record's text is left behind.
         */
        void bind(EggRecordBean bean) {
            timeView.setText(bean.getTime());
            nameView.setText(bean.getName());
            numView.setText(bean.getNum());
        }
    }
}
