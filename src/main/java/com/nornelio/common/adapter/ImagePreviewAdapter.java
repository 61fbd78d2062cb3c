/*
 * Drives a swipeable image preview pager built on a RecyclerView: the adapter holds only a page
 * count, and each page's image and taps are handed to a PreviewListener. Once attached, a
 * PagerSnapHelper snaps scrolling to whole pages, and a scroll listener tracks the fully visible
 * page in currentPosition and reports each change through onPageChanged. setCurrentPosition
 * updates the same field and fires the same callback but does not scroll the list, so callers move
 * the list themselves.
 */
package com.nornelio.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.R;

public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.PreviewViewHolder> {
    /**
     * Fixed number of pages; no image data is stored here, because loadImage supplies each page's
     * content.
     */
    private int itemCount;
    private int currentPosition;
    private PreviewListener listener;
    private LayoutInflater inflater;
    /**
     * -1 means no custom layout was given, so onCreateViewHolder falls back to the default preview
     * layout.
     */
    private int layoutResId = -1;

    public ImagePreviewAdapter(Context context, int itemCount) {
        this.itemCount = itemCount;
        this.inflater = LayoutInflater.from(context);
    }

    public ImagePreviewAdapter(Context context, int itemCount, @LayoutRes int layoutResId) {
        this.itemCount = itemCount;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
    }

    private LinearLayoutManager layoutManager;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Either layout's root view must be an ImageView, because PreviewViewHolder casts itemView
        // to it.
        if (layoutResId != -1) {
            return new PreviewViewHolder(inflater.inflate(layoutResId, parent, false));
        }
        return new PreviewViewHolder(inflater.inflate(R.layout.item_preview_img, parent, false));
    }

    public void setListener(PreviewListener listener) {
        this.listener = listener;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        if (this.listener != null) {
            this.listener.onPageChanged(currentPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Requires the RecyclerView to already have a LinearLayoutManager, since onScrolled reads
        // it to find the visible page.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Returns -1 while no item is completely visible, for example mid-swipe, so the
                // check below skips those frames and reports a settled page only once per change.
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (pos >= 0 && currentPosition != pos) {
                    currentPosition = pos;
                    if (listener != null) {
                        listener.onPageChanged(pos);
                    }
                }
            }
        });
    }

    public interface PreviewListener {
        void onPageChanged(int position);

        void loadImage(ImageView imageView, int position);

        void onClick();
    }

    class PreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView;
        }

        /**
         * With no listener set, the page stays blank and has no click handler.
         */
        void bind(int position) {
            if (listener != null) {
                listener.loadImage(imageView, position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View view) {
                        listener.onClick();
                    }
                });
            }
        }
    }
}
