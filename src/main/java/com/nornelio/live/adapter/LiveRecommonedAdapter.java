/*
 * Shows LiveBean rows in a RecyclerView. Each row is inflated from item_live_recommond and bound
 * by LiveBeanDefaultViewHolder, which is given one shared click listener that forwards taps to the
 * inherited loadListener with the item and its position.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveBean;

public class LiveRecommonedAdapter extends RefreshAdapter<LiveBean> {



    public LiveRecommonedAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LiveBeanDefaultViewHolder){
            ((LiveBeanDefaultViewHolder)holder).bind(items.get(position), position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new LiveBeanDefaultViewHolder(inflater.inflate(R.layout.item_live_recommond, viewGroup, false), context, itemClickListener, "liveHolderMain");
    }
    private View.OnClickListener itemClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps are dropped when checkNetwork() returns false, so no item callback fires.
            if (!checkNetwork()) {
                return;
            }
            Object tag = v.getTag();
            if (tag!=null) {
                // The view's tag must be an Integer adapter position, because it indexes items
                // directly and has to match the row currently shown.
                int position = (int) tag;
                if (loadListener != null) {
                    loadListener.onItemClick(items.get(position), position);
                }
            }
        }
    };

}
