/*
 * Feeds a list of live rooms in which any item with layout type 2 becomes a banner row and every
 * other item becomes a live card. Card taps go to loadListener after a network check. The
 * attention listener follows an anchor who is not yet followed, then updates the bean, posts a
 * FollowChangedEvent and redraws the row; for an anchor already followed it behaves like a card
 * tap. Banners come from setBanners, which must be called before banner rows bind.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.bean.HotGameBannerBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.FollowChangedEvent;

import app.imageloader.ImageLoader;

import picker.ResultCallback;

public class MainAttentionFootLiveAdapter extends RefreshAdapter<LiveBean> {

    private List<HotGameBannerBean> banners;

    public MainAttentionFootLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * The item's layout type maps to a view type: 2 gives a banner row (3), and anything else
     * gives a card (2).
     */
    @Override
    public int getItemViewType(int position) {
        if(items.get(position).getLayoutType() == 2) {
            return 3;
        }
        return 2;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens without a network connection. The position comes from the tag set on
            // the row.
            if (!checkNetwork()) {
                return;
            }
            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                if (loadListener != null) {
                    loadListener.onItemClick(items.get(position), position);
                }
            }
        }
    };

    /**
     * Attention is a numeric string. "0" starts a follow request, any other number acts as a card
     * tap, and an empty string does nothing.
     */
    private View.OnClickListener attentionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!checkNetwork()) {
                return;
            }

            Object tag = v.getTag();
            if (tag != null) {
                int position = (int) tag;
                LiveBean bean = items.get(position);
                if(!TextUtils.isEmpty(bean.getAttention())){
                    // A non-numeric attention value throws NumberFormatException.
                    int val = Integer.parseInt(bean.getAttention());
                    if (val == 0) {
                        CommonHttpUtil.setAttention(bean.getUid(), new ResultCallback<Integer>() {
                            @Override
                            public void callback(Integer attentionState) {
                               bean.setAttention(String.valueOf(attentionState));
                               EventBus.getDefault().post(new FollowChangedEvent());
                               // The position captured at tap time is the one redrawn after the
                               // request returns.
                               notifyItemChanged(position);
                            }
                        });
                    } else {
                        if (loadListener != null) {
                            loadListener.onItemClick(items.get(position), position);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Cards bind only when the position is inside items. Every banner row binds the same
        // shared banners list, whatever its position.
        if (holder instanceof LiveDefaultViewHolder && position < items.size()) {
            LiveDefaultViewHolder viewHolder = (LiveDefaultViewHolder) holder;
            viewHolder.bind(items.get(position), position);
        } else if(holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            viewHolder.bindBanners(banners);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if(viewType == 3) {
            View view = inflater.inflate(R.layout.item_main_home_live_head, parent, false);
            return new BannerViewHolder(view);
        }

        return new LiveDefaultViewHolder(
                inflater.inflate(R.layout.item_main_home_live_left, parent, false),
                context,
                itemClickListener,
                "recommend");
    }

    /**
     * Positions past the end of items return 0 instead of throwing; otherwise the item's own
     * layout type is returned.
     */
    public int getItemLayoutType(int position) {
        if (position >= items.size()) return 0;
        return items.get(position).getLayoutType();
    }

    public void setBanners(List<HotGameBannerBean> banners) {
        this.banners = banners;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner<HotGameBannerBean, BannerImageAdapter<HotGameBannerBean>> banner;
        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }

        /**
         * A null or empty list hides the banner. Otherwise each bind installs a new image adapter
         * and circle indicator and starts autoplay.
         */
        private void loadBanners(List<HotGameBannerBean> data) {
            if (this.banner == null) {
                return;
            }
            if (data == null || data.size() == 0) {
                this.banner.setVisibility(View.GONE);
                return;
            }
            this.banner.setAdapter(new BannerImageAdapter<HotGameBannerBean>(data) {
                @Override
                public void onBindView(BannerImageHolder holder, HotGameBannerBean data, int position, int size) {
                    ImageLoader.loadHorizontalPlaceImage(context, data.getImage(), holder.imageView);
                }
            });
            this.banner.setIndicator(new CircleIndicator(context));
            this.banner.start();
        }

        void bindBanners(final List<HotGameBannerBean> banners) {

            loadBanners(banners);

            // The click listener is replaced on every bind and uses the list passed in, not the
            // field.
            this.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (banners == null) {
                        return;
                    }
                    // Positions outside the list are ignored, so a click is never forwarded with a
                    // bad index.
                    if (position < 0 || position >= banners.size()) {
                        return;
                    }
                    HotGameBannerBean bean = banners.get(position);
                    if (bean == null) {
                        return;
                    }
                    String url = null;
                    // Only links starting with "http" are opened, which also covers https. Any
                    // other link leaves url null and the click is dropped.
                    if (bean.getLink() != null && bean.getLink().startsWith("http")) {
                        url = bean.getLink();
                    }
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    WebViewActivity.openWithOptions(context, url, false);
                }
            });
        }
    }
}
