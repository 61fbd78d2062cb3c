/*
 * Scales ViewPager pages by their offset from the centre. The centred page is shown at full size,
 * and neighbours shrink linearly to SCALE_X_MIN by SCALE_Y_MIN at one page away. Pages beyond one
 * page on either side are set straight to those minimums, and each branch writes a log line.
 */
package com.nornelio.main.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.utils.Logger;

public class TransFormer  implements ViewPager.PageTransformer {
    public static float SCALE_X_MIN = 0.872f;
    public static float SCALE_Y_MIN = 0.885f;
    private float scaleX = 0.872f;
    private float scaleY = 0.1289f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            //对超出边界的区域，直接设置最小值
            page.setScaleX(SCALE_X_MIN);
            page.setScaleY(SCALE_Y_MIN);
            Logger.logError("info","缩放：position < -1 || position > 1");
        } else if (position <= 1) {
            if (position < 0) { //  显示区域左侧
                Logger.logError("info","缩放：position < 0");
                // Linear in the position: at -0.5 the scales are 0.936 and 0.9425, and at -1 they
                // reach 0.872 and 0.885, the two minimum constants.
                page.setScaleX(1f +  0.128f * position);
                page.setScaleY(1f +  0.115f * position);
            }else {
                // 显示区域右侧
                page.setScaleX(1f - 0.128f * position);
                page.setScaleY(1f - 0.115f * position);
                Logger.logError("info","缩放：position <= 1 >=0");
            }
        }
    }
}
