/*
 * The grid of one live category: a full-width header holding the category's banner, then the
 * rooms (cover, title or anchor name, audience). getHeadView gives the header so the page can fill
 * the banner; a tap on a room goes to the load listener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

/**
 * Position 0 is always the header, and positions 1 to n map to items 0 to n-1, so every index that
 * crosses between the list and the adapter shifts by one.
 */
public class MainHomeLiveAdapter extends RefreshAdapter<LiveBean> {

    /**
     * These view types tell the header row apart from the room rows.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_LIVE = 1;

    /**
     * One header instance lasts for the adapter's whole life, so the banner the page puts into it
     * survives rebinding.
     */
    private final View headView;

    /** Creates the header and an empty grid for context. */
    public MainHomeLiveAdapter(Context context) {
        super(context);
        // It is inflated without a parent, so the layout root gets no layout params; the next line
        // gives it full width and wrapped height.
        headView = inflater.inflate(R.layout.item_main_home_live_class_head, null, false);
        headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The header row with the banner. */
    public View getHeadView() {
        return headView;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the header; with no rooms the count is 1 and the header still shows.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_LIVE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // A view can have only one parent, and adding a view that still has one throws
            // IllegalStateException, so the shared header is detached before a new holder takes
            // it.
            ViewGroup oldParent = (ViewGroup) headView.getParent();
            if (oldParent != null) {
                oldParent.removeView(headView);
            }
            // ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(headView) {
            };
        }
        return new LiveHolder(inflater.inflate(R.layout.item_search_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder needs no binding; for a room at position 3 the bean is items.get(2),
        // and 2 is also the position the listener gets.
        if (holder instanceof LiveHolder) {
            ((LiveHolder) holder).bind(items.get(position - 1), position - 1);
        }
    }

    class LiveHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView nums;

        LiveHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
            nums = itemView.findViewById(R.id.nums);
        }

        void bind(final LiveBean bean, final int position) {
            ImageLoader.loadUrl(context, bean.getAvatar(), cover);
            name.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getUserNiceName() : bean.getTitle());
            nums.setText(bean.getNums());
            // loadListener is read at tap time, so a listener set after binding still hears taps.
            itemView.setOnClickListener(v -> {
                if (loadListener != null) {
                    loadListener.onItemClick(bean, position);
                }
            });
        }
    }
}
