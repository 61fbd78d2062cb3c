/*
 * The picked images of a form, with an add slot after them while fewer than the maximum are
 * picked. A tap on an image or its remove button reports the view and the image's position; a tap
 * on the add slot reports position -1.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornelio.common.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {

    /** Hears taps on the images, their remove buttons and the add slot (-1). */
    public interface OnItemActionListener {
        void onItemAction(View view, int position);
    }

    private final Context context;
    private final int maxCount;
    private final List<String> images = new ArrayList<>();
    private OnItemActionListener listener;

    public ImagePickerAdapter(Context context, List<String> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        if (images != null) {
            this.images.addAll(images);
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /** The picked images (paths or URLs). */
    public List<String> getImages() {
        return images;
    }

    /** Shows these images instead. */
    public void replaceItems(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    private boolean hasAddSlot() {
        return images.size() < maxCount;
    }

    @Override
    public int getItemCount() {
        return images.size() + (hasAddSlot() ? 1 : 0);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final boolean addSlot = position >= images.size();
        if (addSlot) {
            holder.image.setImageResource(R.mipmap.icon_medal_select_add);
            holder.cancel.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(images.get(position)).into(holder.image);
            holder.cancel.setVisibility(View.VISIBLE);
        }
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(v, addSlot ? -1 : holder.getBindingAdapterPosition());
            }
        });
        holder.cancel.setOnClickListener(v -> {
            if (listener != null && !addSlot) {
                listener.onItemAction(v, holder.getBindingAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView cancel;

        Holder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_selector_image);
            cancel = itemView.findViewById(R.id.item_cancel);
        }
    }
}
