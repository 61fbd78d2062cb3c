/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.widget.adapter), which no registry serves: the
 * holder of one list row of the kit, with the row's context, its view and cached child views.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View convertView;

    /** Holds itemView, shown in context. */
    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    /** The row's context. */
    public Context getContext() {
        return context;
    }

    /** The row's view. */
    public View getConvertView() {
        return convertView;
    }

    /** An inflater of the row's context. */
    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    /** The row's child view with the given id, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
