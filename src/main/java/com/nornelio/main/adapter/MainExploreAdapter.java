/*
 * Lays out an explore grid from one adapter. Position 0 is a game header, 1 an info header and 2 a
 * span section, followed by one cell per LiveBean and a final no-data row. The four fixed views
 * are inflated once in the constructor. Whenever RecyclerView asks for one of those types, the
 * view is detached from any earlier parent and wrapped in a new holder. A span lookup makes the
 * fixed rows full width, and a shared click listener maps a tapped cell's tag back to its item
 * index before calling the base loadListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

public class MainExploreAdapter extends RefreshAdapter<LiveBean> {
    private View headView;
    private View spanView;
    private View noDataView;
    private View.OnClickListener itemClickListener;
    private int itemWidth;
    private View gameHeadView;
    /**
     * View type ids: each fixed row has its own id, while every live cell uses viewTypeFoot.
     */
    private final int viewTypeHead = 0;
    private final int viewTypeSpan = 1;
    private final int viewTypeFoot = 2;
    private final int viewTypeNoData = 3;

    private final int viewTypeGameHead = 4;

    public MainExploreAdapter(Context context) {
        super(context);
        // Each fixed view is inflated with no parent, so it gets explicit full-width, wrap-content
        // parameters right after inflation.
        gameHeadView = inflater.inflate(R.layout.item_main_explore_head_game, null, false);
        gameHeadView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headView = inflater.inflate(R.layout.item_main_explore_head, null, false);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        spanView = inflater.inflate(R.layout.item_main_explore_span, null, false);
        spanView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noDataView = inflater.inflate(R.layout.layout_no_data_default, null, false);
        noDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Half the screen width less 20dp, capped at 400 pixels; for example, a 1080-pixel screen
        // where dp(20) is 60 gives 510, which is capped to 400.
        itemWidth = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp(20)) / 2;
        if (itemWidth > 400) {
            itemWidth = 400;
        }
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before anything else when the base class's checkNetwork reports false.
                if (!checkNetwork()) return;
                Object obj = v.getTag();
                if (obj != null) {
                    // The tag holds the item index set in ExploreViewHolder.bind, not the adapter
                    // position, so it indexes items directly.
                    int position = (int) obj;
                    if (loadListener != null && items != null) {
                        loadListener.onItemClick(items.get(position), position);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // Four fixed rows are added to the items: three headers before them and the no-data row
        // after, so five items give a count of nine.
        return items.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeGameHead;
        }
        if (position == 1) {
            return viewTypeHead;
        }
        if (position == 2) {
            return viewTypeSpan;
        }
        // The last position, items.size() + 3, is the no-data row; with five items that is
        // position 8, and positions 3 to 7 are live cells.
        if (position == (items.size() + 3)) {
            return viewTypeNoData;
        }

        return viewTypeFoot;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The three header rows and the no-data row take 3 spans each, and each live
                    // cell takes 1.
                    if (position == 0 || position == 1 || position == 2 || position == (items.size() + 3)) {
                        return 3;
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only live cells are bound, and adapter position 3 maps to items index 0; the fixed views
        // need no binding.
        if (holder instanceof ExploreViewHolder) {
            ((ExploreViewHolder) holder).bind(items.get(position - 3), position - 3);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeGameHead) {
            // A View can have only one parent, so the reused header is removed from its previous
            // parent before being wrapped; adding it while still attached would throw
            // IllegalStateException.
            ViewParent vp = gameHeadView.getParent();
            if (vp != null) {
                ViewGroup viewGroup = (ViewGroup) vp;
                viewGroup.removeView(gameHeadView);
            }
            return new GameHeadViewHolder(gameHeadView);
        }

        if (viewType == viewTypeHead) {
            ViewParent vp = headView.getParent();
            if (vp != null) {
                ViewGroup viewGroup = (ViewGroup) vp;
                viewGroup.removeView(headView);
            }
            return new HeadInfoViewHolder(headView);
        } else if (viewType == viewTypeSpan) {
            ViewParent vp = spanView.getParent();
            if (vp != null) {
                ViewGroup viewGroup = (ViewGroup) vp;
                viewGroup.removeView(spanView);
            }
            return new SpanViewHolder(spanView);
        } else if (viewType == viewTypeNoData) {
            ViewParent vp = noDataView.getParent();
            if (vp != null) {
                ViewGroup viewGroup = (ViewGroup) vp;
                viewGroup.removeView(noDataView);
            }
            return new NoDataViewHolder(noDataView);
        }
        // Any other type, which is viewTypeFoot, inflates a fresh cell against the parent.
        return new ExploreViewHolder(inflater.inflate(R.layout.item_main_explore, parent, false));
    }


    class ExploreViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        ImageView identityView;
        ImageView countryView;

        public ExploreViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.item_main_explore_cover);
            identityView = itemView.findViewById(R.id.item_main_explore_identity);
            countryView = itemView.findViewById(R.id.item_main_county);
        }

        void bind(LiveBean liveBean, int position) {
            // Stores the item index as the tag that itemClickListener reads back.
            itemView.setTag(position);
            itemView.setOnClickListener(itemClickListener);
            String originUrl = liveBean.getAvatar();
            String imagePath = originUrl;
            // The 600 width suffix is added only to a non-empty avatar URL; an empty or null path
            // is passed to the loader unchanged.
            if (!TextUtils.isEmpty(imagePath)) {
                imagePath = ImageLoader.withWidthSuffix(imagePath, 600);
            }
            ImageLoader.loadPlainPlaceImage(context, imagePath, coverView);

            // The flag is loaded only when present; otherwise countryView is cleared.
            if (!TextUtils.isEmpty(liveBean.getCountry_flag())) {
                String countryFlag = liveBean.getCountry_flag();
                ImageLoader.loadUrl(context, countryFlag, countryView);
            } else {
                countryView.setImageDrawable(null);
            }
        }
    }

    public View getSpanView() {
        return spanView;
    }

    /** The game header row, which holds the row of games. */
    public View getGameHeadView() {
        return gameHeadView;
    }

    /** The info header row, which holds the grid of areas. */
    public View getHeadView() {
        return headView;
    }


    /**
     * Collapses the no-data row by setting its height to 0; the change appears the next time the
     * row is laid out.
     */
    public void hideNoDataView() {
        if (noDataView != null) {
            ViewGroup.LayoutParams lp = noDataView.getLayoutParams();
            lp.height = 0;
        }
    }

    public void showNoDataView() {
        // Rebinds the last position, which is the no-data row, before restoring its wrap-content
        // height.
        notifyItemChanged(getItemCount() - 1, noDataView);
        if (noDataView != null) {
            ViewGroup.LayoutParams lp = noDataView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    class HeadInfoViewHolder extends RecyclerView.ViewHolder {

        public HeadInfoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class GameHeadViewHolder extends RecyclerView.ViewHolder {

        public GameHeadViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class SpanViewHolder extends RecyclerView.ViewHolder {

        public SpanViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
