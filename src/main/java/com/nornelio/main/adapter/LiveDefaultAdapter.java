/*
 * Shows live rooms in LiveDefaultViewHolder cards created with the "liveHolderDefault" source,
 * which selects the two-per-row width and visible identity badges. One shared click listener reads
 * the card's position from its tag. After a network check and bounds checks, it forwards the
 * matching item to loadListener.onItemClick.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

public class LiveDefaultAdapter extends RefreshAdapter<LiveBean> {

    private int itemWidth;
    private int itemSpacing;
    /**
     * Shared by all cards, and relies on the position tag that LiveDefaultViewHolder.bind writes.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // checkNetwork comes from the base adapter; when it returns false, the click is
            // dropped.
            if (!checkNetwork()) {
                return;
            }
            Object obj = v.getTag();
            if (obj == null) return;
            int position = (int) obj;
            if (loadListener == null) return;
            // Guards against a tag left over from a list that has since shrunk.
            if(position >= items.size()) return;
            loadListener.onItemClick(items.get(position), position);
        }
    };

    public LiveDefaultAdapter(Context context) {
        super(context);
        int screenWidth = DensityUtils.getScreenWidth(this.context);
        int marginWidth = DensityUtils.dip2px(15);
        // Half of the screen width after subtracting dip2px(15).
        itemWidth = (screenWidth - marginWidth) / 2;
        itemSpacing = DensityUtils.dip2px(11);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped rather than cast.
        if (holder instanceof LiveDefaultViewHolder) {
            LiveDefaultViewHolder vh = ((LiveDefaultViewHolder) holder);
            vh.bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // The source string decides the card-width and badge branches inside the holder.
      return new LiveDefaultViewHolder(inflater.inflate(R.layout.item_main_home_live_left, parent, false), context, itemClickListener, "liveHolderDefault");
    }
}
