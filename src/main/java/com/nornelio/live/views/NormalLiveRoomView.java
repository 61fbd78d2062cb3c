/*
 * The overlay of a normal (single anchor) live room, also used for party rooms: the shared room
 * overlay of LiveRoomView plus the wish banner, the floating panel, the announcement container,
 * the more and link-mic buttons, the PK container and the container of the link-mic tile.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.youth.banner.Banner;

public class NormalLiveRoomView extends LiveAudienceRoomView {

    private ImageView linkMicButton;
    private FrameLayout pkContainer;
    private FrameLayout micContainer;

    public NormalLiveRoomView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room_normal;
    }

    /** Binds the views of this room type, then the shared overlay. */
    @Override
    public void init() {
        wishLayout = findViewById(R.id.btn_wish);
        wishBanner = findViewById(R.id.wish_banner);
        bannerLayout = findViewById(R.id.wish_indicator);
        floatPanel = findViewById(R.id.fl_float_panel);
        announceContainer = findViewById(R.id.announce_container);
        linkMicButton = findViewById(R.id.link_mic_icon);
        pkContainer = findViewById(R.id.pk_container);
        micContainer = findViewById(R.id.fl_mic);
        super.init();
        wishLayout.setOnClickListener(this);
        linkMicButton.setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.anchor_wish_rl).setOnClickListener(this);
    }

    @Override
    public LiveRoomType getLiveRoomType() {
        return LiveRoomType.NORMAL;
    }

    @Override
    public ImageView getMicButton() {
        return linkMicButton;
    }

    @Override
    public ImageView getLinkMicButton() {
        return linkMicButton;
    }

    @Override
    public FrameLayout getPkContainer() {
        return pkContainer;
    }

    @Override
    public ViewGroup getMicLayout() {
        return micContainer;
    }

    @Override
    public View getBottomView() {
        return findViewById(R.id.ll_bottom);
    }
}
