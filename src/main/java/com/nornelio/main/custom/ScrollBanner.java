/*
 * A Banner that decides, gesture by gesture, whether its parent may take over touch events, so a
 * horizontal swipe pages the banner while a vertical one scrolls the enclosing list.
 */
package com.nornelio.main.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

public class ScrollBanner extends Banner {


    /**
     * Start point of the current gesture, set on ACTION_DOWN and compared against on every later
     * move and on release.
     */
    private float touchStartX;
    private float touchStartY;
    private float absDeltaX;
    private float absDeltaY;


    public ScrollBanner(Context context) {
        super(context);
    }

    public ScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();
                // 按下的时候让父类不要拦截我的事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                absDeltaX = Math.abs(event.getX() - touchStartX);
                absDeltaY = Math.abs(event.getY() - touchStartY);
                // Ties count as vertical: moving 10 px across and 10 px down gives 10 >= 10, so
                // the parent is allowed to intercept.
                if (absDeltaY >= absDeltaX) {
                    ///纵向偏移, 申请父类拦截 主要处理纵向滚动列表
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    //横向偏移, 申请父类不拦截 主要处理banner横向滚动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Always forwards to Banner whichever way the request went, so the banner itself still
        // sees every event.
        return super.dispatchTouchEvent(event);
    }
}
