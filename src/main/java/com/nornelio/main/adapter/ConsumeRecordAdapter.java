/*
 * Lists the user's spending records of one month, one row each: what the coins went to, how many
 * were spent and when.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.main.R;
import com.nornelio.main.bean.ConsumeItem;

/**
 * Binds each spending record in the items list held by RefreshAdapter to one row of a single view
 * type: rows are created in onCreateViewHolder and filled through Holder.bind.
 */
public class ConsumeRecordAdapter extends RefreshAdapter<ConsumeItem> {

    /** Creates an empty list for context. */
    public ConsumeRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new Holder(inflater.inflate(R.layout.item_consume_record, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a Holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView coinText;
        final TextView timeText;

        Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            coinText = itemView.findViewById(R.id.tv_coin);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        void bind(ConsumeItem item) {
            // An empty or null gift name falls back to the action, so a record with no gift still
            // has a label.
            nameText.setText(TextUtils.isEmpty(item.getGiftname()) ? item.getAction() : item.getGiftname());
            // The total is shown as a deduction: a total of 20 reads -20.
            coinText.setText("-" + item.getTotal());
            // addtime is a string; StringUtils.parseMillis turns it into milliseconds for
            // DateUtils.formatDate.
            timeText.setText(DateUtils.formatDate(StringUtils.parseMillis(item.getAddtime())));
        }
    }
}
