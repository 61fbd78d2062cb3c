/*
 * Shows a list of image sources, one image per item. Each bound item loads its image through
 * ImageLoader and forwards taps, with the item's position, to the ItemClickListener given at
 * construction.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;

import com.nornelio.common.R;

import java.util.List;

public class NineImageAdapter extends RecyclerView.Adapter<NineImageAdapter.NineImageViewHolder> {
    private ItemClickListener listener;
    private LayoutInflater inflater;
    private Context context;
    private List<String> images;

    public NineImageAdapter(Context context, List<String> images, ItemClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The images list is read directly, so after the owner changes it the adapter must be
        // notified before the view reflects it.
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NineImageViewHolder holder, int position) {
        holder.bind(this.images.get(position), position);
    }

    @NonNull
    @Override
    public NineImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NineImageViewHolder(inflater.inflate(R.layout.item_nine_image, parent, false));
    }

    public interface ItemClickListener {
        void onItemClickListener(View view, int position);
    }

    class NineImageViewHolder extends RecyclerView.ViewHolder {
        public NineImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_nine_iv);
        }

        private void onItemClick(int position, View view) {
            if (listener != null) {
                // Passes itemView, which is the view the click handler is set on, so it is the
                // same view as the one clicked.
                listener.onItemClickListener(itemView, position);
            }
        }

        final ImageView imageView;

        public void bind(String url, int position) {
            ImageLoader.loadPlainPlaceImage(context, url, imageView);
            // The lambda captures the position at bind time, and each rebind replaces the previous
            // handler.
            itemView.setOnClickListener(view -> onItemClick(position, view));
        }
    }
}
