/*
 * Holds the shared view pool and path geometry for the room's light animation. The constructor
 * builds six upward cubic paths from a fixed start point near the bottom right. obtainLightView
 * hands a subclass an idle view from a pool of at most 30, and it creates a view and adds it to
 * the container only when none is idle. refresh calls animateLight until releaseViews cancels
 * every view, empties the pool and drops the context, container and paths.
 */
package com.nornelio.live.presenter;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.custom.LiveLightView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间点亮效果
 *
 */
public abstract class BaseLightPresenter {

    private final List<LiveLightView> lightViews;
    private final TimeInterpolator interpolator;
    private Context context;
    private ViewGroup container;
    protected PathMeasure[] paths;
    private boolean released;

    public BaseLightPresenter(Context context, ViewGroup container, LiveRoomType type) {
        // offsetY is static and shared by every LiveLightView, so each new presenter resets it to
        // 0.
        LiveLightView.offsetY = 0;
        this.context = context;
        this.container = container;
        ScreenUtils screenUtils = ScreenUtils.getInstance();
        // 初始点位
        int centerPointX = screenUtils.getScreenWidth() * 4 / 5;
        int centerPointY = screenUtils.getScreenHeight() - DensityUtils.dpToPx(31);

        paths = new PathMeasure[6];
        // PathMeasure
        int diff1 = DensityUtils.dpToPx(50);
        int diff2 = DensityUtils.dpToPx(100);
        int diff3 = DensityUtils.dpToPx(200);
        int diff4 = DensityUtils.dpToPx(300);
        // 六条从初始点位向上的路径
        Path rPath1 = new Path();
        rPath1.lineTo(0, 0);
        rPath1.moveTo(centerPointX, centerPointY);
        rPath1.rCubicTo(0, -diff2, -diff2, -diff3, -diff2, -diff4);
        paths[0] = new PathMeasure(rPath1, false);

        Path rPath2 = new Path();
        rPath2.lineTo(0, 0);
        rPath2.moveTo(centerPointX, centerPointY);
        rPath2.rCubicTo(0, -diff3, -diff1, -diff3, -diff1, -diff4);
        paths[1] = new PathMeasure(rPath2, false);

        Path rPath3 = new Path();
        rPath3.lineTo(0, 0);
        rPath3.moveTo(centerPointX, centerPointY);
        rPath3.rCubicTo(diff2, -diff2, 0, -diff4, -diff1, -diff4);
        paths[2] = new PathMeasure(rPath3, false);

        Path rPath4 = new Path();
        rPath4.lineTo(0, 0);
        rPath4.moveTo(centerPointX, centerPointY);
        rPath4.rCubicTo(0, -diff2, diff2, -diff3, 0, -diff4);
        paths[3] = new PathMeasure(rPath4, false);

        Path rPath5 = new Path();
        rPath5.lineTo(0, 0);
        rPath5.moveTo(centerPointX, centerPointY);
        rPath5.rCubicTo(0, -diff3, diff1, -diff3, diff1, -diff4);
        paths[4] = new PathMeasure(rPath5, false);

        Path rPath6 = new Path();
        rPath6.lineTo(0, 0);
        rPath6.moveTo(centerPointX, centerPointY);
        rPath6.rCubicTo(-diff2, -diff2, 0, -diff4, diff1, -diff4);
        paths[5] = new PathMeasure(rPath6, false);

        lightViews = new ArrayList<>();
        interpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * 获取待动画使用的灯笼view 最多在屏幕中使用30个;复用灯笼复用避免内存抖动
     */
    protected LiveLightView obtainLightView() {
        // Returns null after releaseViews, and also when all 30 views are busy; callers must skip
        // the animation in those cases.
        if (released) {
            return null;
        }

        for (LiveLightView lightView : lightViews) {
            // A view is reused only when it reports idle, and marking it busy here keeps the next
            // call from handing it out twice.
            if (lightView.isIdle()) {
                lightView.setIdle(false);
                return lightView;
            }
        }

        // 最大支持同时播放30个灯笼动画
        if (lightViews.size() < 30) {
            // New views get a 26dp square size and the shared interpolator and are added to the
            // container once, so this pool adds at most 30 views to the container.
            LiveLightView lightView = new LiveLightView(context);
            lightView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(26),
                    DensityUtils.dpToPx(26)));
            lightView.setIdle(false);
            lightView.setInterpolator(interpolator);
            lightViews.add(lightView);
            container.addView(lightView);
            return lightView;
        }
        return null;
    }

    public void refresh() {
        if (released) {
            return;
        }
        animateLight();
    }

    /**
     * 释放view
     */
    public void releaseViews() {
        if (container != null) {
            container.removeAllViews();
        }

        // After this flag is set, obtainLightView and refresh return early; paths becomes null
        // below, so animateLight must be reached only through refresh.
        released = true;

        if (lightViews != null) {
            for (LiveLightView liveLightView : lightViews) {
                liveLightView.cancel();
            }
            lightViews.clear();
        }

        context = null;
        container = null;
        paths = null;
    }


    protected abstract void animateLight();


}
