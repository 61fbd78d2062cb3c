/*
 * Lists LiveRecordBean entries with title, end time and a formatted count. Each row's view carries
 * its bean as a tag, and a shared click listener reads that tag back and passes the bean to the
 * inherited loadListener after a network check.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveRecordBean;

public class LiveRecordAdapter extends RefreshAdapter<LiveRecordBean> {

    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing is reported when checkNetwork() returns false.
            if (!checkNetwork()) {
                return;
            }
            Object tag = v.getTag();
            if (tag!=null) {
                LiveRecordBean bean = (LiveRecordBean) tag;
                if (loadListener!=null) {
                    // Position is always reported as 0 because the tag holds the bean, not its
                    // index.
                    loadListener.onItemClick(bean, 0);
                }
            }
        }
    };

    public LiveRecordAdapter(Context context) {
        super(context);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RecordViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((RecordViewHolder) viewHolder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RecordViewHolder(inflater.inflate(R.layout.item_live_record, viewGroup, false));
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView numView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(R.id.time);
            numView = itemView.findViewById(R.id.num);
            // One listener serves all rows and tells them apart only through the tag set in bind.
            itemView.setOnClickListener(clickListener);
        }

        void bind(LiveRecordBean bean) {
            // Resetting the tag on each bind keeps a recycled row pointing at the bean it now
            // shows.
            itemView.setTag(bean);
            titleView.setText(bean.getTitle());
            timeView.setText(bean.getDateEndTime());
            numView.setText(StringUtils.formatCount(bean.getNums()));
        }
    }
}
