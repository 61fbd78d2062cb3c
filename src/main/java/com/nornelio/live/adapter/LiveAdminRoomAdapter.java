/*
 * Lists admin-room entries as single text rows, each showing the user's nickname joined with a
 * localized suffix, and reports a tapped row's bean to the shared loadListener. Rows carry their
 * bean as a view tag, so one click listener serves every recycled view.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveAdminRoomBean;

public class LiveAdminRoomAdapter extends RefreshAdapter<LiveAdminRoomBean> {

    /**
     * Suffix text is read once when the adapter is created and reused for every row.
     */
    private String title = StringResources.getString(R.string.live_admin_room);

    public LiveAdminRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RoomViewHolder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomViewHolder(inflater.inflate(R.layout.item_live_admin_room, parent, false));
    }

    class RoomViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public RoomViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(clickListener);
        }

        void bind(LiveAdminRoomBean bean) {
            // The tag is refreshed on each bind so a recycled view reports the bean it shows now.
            itemView.setTag(bean);
            name.setText(StringUtils.formatWithSuffix(bean.getUserNiceName(),title));
        }

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            if (tag != null) {
                if (loadListener != null) {
                    // Position is always passed as 0; the bean from the tag identifies the entry.
                    loadListener.onItemClick((LiveAdminRoomBean) tag, 0);
                }
            }
        }
    };

}
