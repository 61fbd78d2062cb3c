/*
 * One page of the home hot banner: the banner image of a HotSmallBannerBean (its thumb, else its
 * url), filling the page. A tap reports the page's bean to the OnItemClickListener.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nornelio.main.bean.HotSmallBannerBean;

import app.imageloader.ImageLoader;

public class HotBannerItemView extends FrameLayout {

    /** Hears a tap on the page. */
    public interface OnItemClickListener {
        /** item is the bean the page shows. */
        void onItemClick(HotSmallBannerBean item);
    }

    private final ImageView imageView;
    private HotSmallBannerBean data;
    private OnItemClickListener listener;

    /** Builds an empty page. */
    public HotBannerItemView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null && data != null) {
                listener.onItemClick(data);
            }
        });
    }

    /** Shows bean's image. */
    public void setData(HotSmallBannerBean bean) {
        this.data = bean;
        String image = TextUtils.isEmpty(bean.getThumb()) ? bean.getUrl() : bean.getThumb();
        ImageLoader.loadUrl(getContext(), image, imageView);
    }

    /** Sets who hears taps. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
