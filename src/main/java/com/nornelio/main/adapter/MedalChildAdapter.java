/*
 * Shows the medals of one category in a grid: icon and name, greyed out while the medal is not yet
 * reached (status -1). A tap reports the medal to the OnItemClickListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.R;
import com.nornelio.main.bean.BaseMedalBean;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;
import picker.OnItemClickListener;

/**
 * Draws a list supplied by the caller, with one view type and no paging; the adapter itself never
 * changes the list.
 */
public class MedalChildAdapter extends RecyclerView.Adapter<MedalChildAdapter.Holder> {

    private final Context context;
    /**
     * Holds the caller's list by reference, so later changes to it appear only once the caller
     * notifies the adapter.
     */
    private final List<BaseMedalBean> items;
    private final LayoutInflater inflater;
    /**
     * Stays null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener<BaseMedalBean> listener;

    /** Shows items (null means none). */
    public MedalChildAdapter(Context context, List<BaseMedalBean> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.items = items == null ? new ArrayList<>() : items;
        this.inflater = LayoutInflater.from(context);
    }

    /** Sets who hears taps. */
    public void setOnItemClickListener(OnItemClickListener<BaseMedalBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_medal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the icon and name views once per inflated cell.
     */
    class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }

        void bind(final BaseMedalBean bean, final int position) {
            name.setText(bean.getName());
            ImageLoader.loadUrl(context, bean.getImg(), icon);
            // Only status -1 fades the cell to 0.4, and any other status, such as 0 or 1, sets it
            // fully opaque. Alpha is set both ways so that a recycled faded cell is restored.
            itemView.setAlpha(bean.getStatus() == -1 ? 0.4f : 1f);
            // A new listener on each bind captures this bean and position, so a recycled cell
            // reports the medal it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean, position);
                    }
                }
            });
        }
    }
}
