/*
 * Feeds HotSmallBannerBean pages to a banner from the youth banner library. Each page is a
 * HotBannerItemView built in code rather than inflated. A tap on a page goes from the item view's
 * own listener through notifyItemClick to the single HotBannerClickListener set by the caller;
 * with none set, the tap is dropped.
 */
package com.nornelio.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.main.bean.HotSmallBannerBean;
import com.nornelio.main.views.HotBannerItemView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotBannerAdapter extends BannerAdapter<HotSmallBannerBean, HotBannerAdapter.BannerViewHolder<HotBannerItemView>> {

    /**
     * Every page view built by onCreateHolder is appended here, and none is ever removed.
     */
    private final List<HotBannerItemView> viewHolders = new ArrayList<>();

    public HotBannerAdapter(List<HotSmallBannerBean> datas) {
        super(datas);
    }

    /**
     * The cast holds because onCreateHolder only ever builds HotBannerItemView pages.
     */
    @Override
    public void onBindView(BannerViewHolder<HotBannerItemView> holder, HotSmallBannerBean data, int position, int size) {
        ((HotBannerItemView) holder.itemView).setData(data);
    }

    @Override
    public BannerViewHolder<HotBannerItemView> onCreateHolder(ViewGroup parent, int viewType) {
        HotBannerItemView itemView = new HotBannerItemView(parent.getContext());
        // Each page fills the banner in both width and height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        itemView.setOnItemClickListener(item -> notifyItemClick(item));
        viewHolders.add(itemView);
        return new BannerViewHolder<>(itemView);
    }

    private HotBannerClickListener clickListener;

    private void notifyItemClick(HotSmallBannerBean item) {
        if (clickListener != null) {
            clickListener.onBannerClick(item);
        }
    }

    public void setOnBannerClickListener(HotBannerClickListener listener) {
        this.clickListener = listener;
    }


    public interface HotBannerClickListener {
        void onBannerClick(HotSmallBannerBean item);
    }

    public class BannerViewHolder<T extends View> extends RecyclerView.ViewHolder {
        public BannerViewHolder(@NonNull T view) {
            super(view);
        }
    }
}
