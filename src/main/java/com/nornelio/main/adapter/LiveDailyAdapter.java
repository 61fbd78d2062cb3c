/*
 * Lists one day's live sessions, each row showing the start and end clock times, the duration in
 * minutes and the income, with a divider under every row except the last. The caller's list is
 * used directly, so getItemCount and binding always read its current contents.
 */
package com.nornelio.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.LiveDailyItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveDailyAdapter extends RecyclerView.Adapter<LiveDailyAdapter.LiveDailyViewHolder> {

    /**
     * Held by reference; any change the caller makes to the list must be followed by a notify call
     * before rows update.
     */
    private final List<LiveDailyItem> items;
    private final LayoutInflater inflater;

    public LiveDailyAdapter(Context context, List<LiveDailyItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public LiveDailyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_live_daily, parent, false);
        return new LiveDailyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveDailyViewHolder holder, int position) {
        LiveDailyItem item = items.get(position);
        // Only the final row gets last = true, which hides its separator.
        boolean last = position == items.size() - 1;
        holder.bind(item, last);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class LiveDailyViewHolder extends RecyclerView.ViewHolder {

        private TextView startView;
        private TextView endView;
        private TextView timeView;
        private TextView incomeView;
        private View separator;

        public LiveDailyViewHolder(View itemView) {
            super(itemView);

            startView = itemView.findViewById(R.id.tv_start);
            endView = itemView.findViewById(R.id.tv_end);
            timeView = itemView.findViewById(R.id.tv_time);
            incomeView = itemView.findViewById(R.id.tv_income);

            separator = itemView.findViewById(R.id.v_separator);
        }

        /**
         * Every field is cleared first, so a recycled row never shows values from its previous
         * item. A null item leaves the row blank, apart from the separator.
         */
        @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
        void bind(LiveDailyItem item, boolean last) {
            startView.setText("");
            endView.setText("");
            timeView.setText("");
            incomeView.setText("");

            if (item == null) return;

            // Times are treated as seconds since the epoch and scaled to milliseconds, then
            // formatted in the device's time zone. For example, 3600 is 01:00:00 in UTC. A zero or
            // negative value leaves the field blank.
            if (item.getStartTime() > 0L)
                startView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(item.getStartTime() * 1000L)));
            if (item.getEndTime() > 0L)
                endView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(item.getEndTime() * 1000L)));
            // The duration text is used as given with "min" appended, so "45" shows "45min".
            if (!TextUtils.isEmpty(item.getTimes()))
                timeView.setText(item.getTimes() + "min");
            // Income is truncated, not rounded: 12.9 shows "12", and zero or negative shows "0".
            if (item.getVotes() > 0.0d)
                incomeView.setText(String.valueOf((int) item.getVotes()));
            else
                incomeView.setText("0");

            if (last)
                separator.setVisibility(View.GONE);
            else
                separator.setVisibility(View.VISIBLE);
        }
    }
}
