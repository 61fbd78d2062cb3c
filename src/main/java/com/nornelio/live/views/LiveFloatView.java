/*
 * Content of the floating mini window a viewer gets on leaving a live room (FloatView): the room's
 * cover (the anchor's avatar) with the anchor's name over it. setData takes the room's bean and
 * whether the window already floats; onCreateView makes the view from view_live_float.
 */
package com.nornelio.live.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.custom.FloatView;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveBean;

import app.imageloader.ImageLoader;

public class LiveFloatView implements FloatView.Adapter {

    private LiveBean liveBean;
    private boolean floating;

    /**
     * The room the window shows and whether a floating window was already up when it was made.
     */
    public void setData(LiveBean liveBean, boolean floating) {
        this.liveBean = liveBean;
        this.floating = floating;
    }

    /**
     * Makes the window's content: the cover and the anchor's name of the bean given to setData.
     */
    @Override
    public View onCreateView(FloatView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_float, parent, false);
        ImageView cover = view.findViewById(R.id.cover);
        TextView name = view.findViewById(R.id.name);
        if (liveBean != null) {
            ImageLoader.loadUrlWithPlaceholder(parent.getContext(), liveBean.getAvatar(), cover, R.mipmap.icon_bg_live_room);
            name.setText(liveBean.getUserNiceName());
        }
        return view;
    }
}
