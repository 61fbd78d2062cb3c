/*
 * Drives the light animation: each refresh takes a reusable view from the base pool, gives it a
 * random icon and sends it along one of the six preset upward paths.
 */
package com.nornelio.live.presenter;

import android.content.Context;
import android.graphics.PathMeasure;
import android.view.ViewGroup;

import com.nornelio.common.utils.LiveChatSpanUtils;
import com.nornelio.common.utils.RandomUtils;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.custom.LiveLightView;

/**
 * 直播间点亮效果
 *
 */

public class LightPresenter extends BaseLightPresenter {

    public LightPresenter(Context c, ViewGroup container, LiveRoomType type) {
        super(c, container, type);
    }


    @Override
    protected void animateLight() {
        LiveLightView lightView = obtainLightView();
        if (lightView != null) {
            // 随机Icon
            int num = RandomUtils.nextInt(22) + 1;
            lightView.setImageResource(LiveChatSpanUtils.LiveIconRes.getLightIcon(num));
            // 随机使用一条路径
            PathMeasure path = paths[RandomUtils.nextInt(6)];
            lightView.startLight(path);
        }
    }


}
