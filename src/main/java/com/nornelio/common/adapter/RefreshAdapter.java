/*
 * Abstract base for RecyclerView adapters over a growable list of items of type T; subclasses
 * supply their own view holders. The list given to the constructor is kept and changed in place by
 * clearItems, appendItems, setItems and replaceItems.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import picker.OnItemClickListener;

public abstract class RefreshAdapter<T> extends RecyclerView.Adapter {

    protected List<T> items;
    protected Context context;
    protected RecyclerView recyclerView;
    protected LayoutInflater inflater;
    protected OnItemClickListener<T> loadListener;

    protected boolean checkNetwork() {
        return ClickThrottle.isNotFastClick();
    }

    /**
     * Like appendItems and setItems, does nothing until the adapter is attached, because
     * recyclerView is only set in onAttachedToRecyclerView.
     */
    public void clearItems() {
        if (recyclerView != null && items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public List<T> getItems() {
        return items;
    }

    public void appendItems(List<T> data) {
        if (recyclerView != null && items != null && data != null) {
            if (data.size() > 0) {
                // The insert range starts at the old size: with 10 items and 5 new ones, positions
                // 10 to 14 are reported as inserted.
                int position = items.size();
                items.addAll(data);
                notifyItemRangeInserted(position, data.size());
            }
        }
    }

    public void setItems(List<T> items) {
        if (recyclerView != null) {
            if (items != null) {
                // Copies into the existing list rather than keeping the argument, so getItems
                // still returns the list from the constructor.
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Changes the list without the attachment check and without any notify call, so the caller
     * must notify the adapter.
     */
    public void replaceItems(List<T> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setLoadListener(OnItemClickListener<T> listener) {
        this.loadListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RefreshAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public RefreshAdapter(Context context, List<T> list) {
        this.items = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Called in the constructor, before any observer is registered, which RecyclerView
        // requires when changing the stable-ID mode.
        setHasStableIds(true);
    }
}
