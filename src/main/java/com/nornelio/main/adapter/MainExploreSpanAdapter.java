/*
 * Renders live entries in a grid where the first item spans two columns and is drawn as a larger
 * square cover with up to two identity badges, while every other item is a small square. Cover
 * sizes are fixed pixel values computed from the screen width in the constructor. They are applied
 * in bind by editing the cover's RelativeLayout parameters. A shared click listener reads the
 * position stored in each item's tag and passes the matching LiveBean to the base loadListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

public class MainExploreSpanAdapter extends RefreshAdapter<LiveBean> {

    private View.OnClickListener itemClickListener;
    private int columnWidth;
    private final int smallSize;
    private final int largeSize;

    public MainExploreSpanAdapter(Context context) {
        super(context);
        // Three small cells fill the width after 30dp of total spacing; for example, a 1080-pixel
        // screen with dp(30) at 90 gives 330, and a large cell is 2 × 330 plus dp(5) at 15, which
        // is 675: two cells and one gap.
        smallSize = (DensityUtils2.getScreenWidth(this.context) - DensityUtils2.dp(30)) / 3;
        largeSize = smallSize * 2 + DensityUtils2.dp(5);
        // Half the screen width less 20dp, capped at 400 pixels.
        columnWidth = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp(20)) / 2;
        if (columnWidth > 400) {
            columnWidth = 400;
        }
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the base class's checkNetwork returns false.
                if (!checkNetwork()) return;
                Object obj = v.getTag();
                if (obj != null) {
                    // Here the tag equals the adapter position, because this adapter has no header
                    // offset.
                    int position = (int) obj;
                    if (loadListener != null && items != null) {
                        loadListener.onItemClick(items.get(position), position);
                    }
                }
            }
        };
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Takes effect only if a GridLayoutManager is already set when the adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 takes two spans to fit its larger cover, and all others take one.
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpanItemViewHolder) {
            ((SpanItemViewHolder) holder).bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpanItemViewHolder(inflater.inflate(R.layout.item_main_explore, parent, false));
    }

    class SpanItemViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        ImageView identityView;
        ImageView secondIdentityView;
        ImageView countryView;

        public SpanItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.item_main_explore_cover);
            identityView = itemView.findViewById(R.id.item_main_explore_identity);
            secondIdentityView = itemView.findViewById(R.id.item_main_explore_identity_1);
            countryView = itemView.findViewById(R.id.item_main_county);
            // Each badge is limited to half of the screen width less 30dp.
            identityView.setMaxWidth((DensityUtils2.getScreenWidth(context) - DensityUtils2.dp(30)) / 2);
            secondIdentityView.setMaxWidth((DensityUtils2.getScreenWidth(context) - DensityUtils2.dp(30)) / 2);
        }

        void bind(LiveBean liveBean, int position) {
            itemView.setTag(position);
            itemView.setOnClickListener(itemClickListener);
            // The cast requires the cover's parent in item_main_explore to be a RelativeLayout.
            RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) coverView.getLayoutParams());

            // the first item is shown large and carries the identity badges
            if (position == 0) {
                // Each badge is shown only when its URL is non-empty and is hidden otherwise.
                if (TextUtils.isEmpty(liveBean.getIdentity())) {
                    identityView.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadUrl(context, liveBean.getIdentity(), identityView);
                    identityView.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(liveBean.getIdentity_1())) {
                    secondIdentityView.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadUrl(context, liveBean.getIdentity_1(), secondIdentityView);
                    secondIdentityView.setVisibility(View.VISIBLE);
                }

                lp.width = largeSize;
                lp.height = largeSize;
            } else {
                identityView.setVisibility(View.GONE);
                secondIdentityView.setVisibility(View.GONE);
                lp.width = smallSize;
                lp.height = smallSize;
            }
            // The size is written back on every bind, so a holder recycled between position 0 and
            // other positions gets the right cover size.
            coverView.setLayoutParams(lp);
            String originUrl = liveBean.getAvatar();
            String imagePath = originUrl;
            // Only a non-empty avatar URL gets the 600 width suffix.
            if (!TextUtils.isEmpty(imagePath)) {
                imagePath = ImageLoader.withWidthSuffix(imagePath, 600);
            }
            ImageLoader.loadPlainPlaceImage(context, imagePath, coverView);

            if (!TextUtils.isEmpty(liveBean.getCountry_flag())) {
                String countryFlag = liveBean.getCountry_flag();
                ImageLoader.loadUrl(context, countryFlag, countryView);
                countryView.setVisibility(View.VISIBLE);
            } else {
                countryView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
