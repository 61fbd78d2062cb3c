/*
 * WebView that tells one listener when a touch goes down and when it goes up, then hands the event
 * to WebView unchanged.
 */
package com.nornelio.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ClickWebView extends WebView {


    private OnTouchScreenListener touchListener;

    public ClickWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickWebView(Context context) {
        super(context);
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is compared without masking, so only primary-pointer down and up fire.
        // ACTION_CANCEL never calls onTouchUp, so a cancelled gesture reports only the down.
        if (event.getAction() == event.ACTION_DOWN) {
            if (null != touchListener) {
                touchListener.onTouchDown();
            }
        }
        if (event.getAction() == event.ACTION_UP) {
            if (null != touchListener) {
                touchListener.onTouchUp();
            }
        }
        // The listener runs first and cannot consume the event.
        return super.onTouchEvent(event);
    }


    public interface OnTouchScreenListener{

        void onTouchDown();
        void onTouchUp();

    }


    public void setOnTouchScreenListener(OnTouchScreenListener listener){
        touchListener = listener;
    }


}
