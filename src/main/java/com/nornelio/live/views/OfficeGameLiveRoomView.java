/*
 * The overlay of an official game room: the shared room overlay of LiveRoomView with the wish
 * banner, the floating panel and the announcement container, but no link mic and no PK (the game
 * takes the lower half of the screen).
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.youth.banner.Banner;

public class OfficeGameLiveRoomView extends LiveAudienceRoomView {

    public OfficeGameLiveRoomView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room_office_game;
    }

    /** Binds the views of this room type, then the shared overlay. */
    @Override
    public void init() {
        wishLayout = findViewById(R.id.btn_wish);
        wishBanner = findViewById(R.id.wish_banner);
        bannerLayout = findViewById(R.id.wish_indicator);
        floatPanel = findViewById(R.id.fl_float_panel);
        announceContainer = findViewById(R.id.announce_container);
        super.init();
        wishLayout.setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
    }

    @Override
    public LiveRoomType getLiveRoomType() {
        return LiveRoomType.OFFICE_GAME;
    }
}
