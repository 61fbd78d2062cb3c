/*
 * Shows a full-width popup holding a given content view at the bottom of the anchor's window,
 * optionally with a slide-up animation. The content view is detached from any parent before use
 * and detached again on dismissal, so the same view can be passed in again later. On dismissal the
 * callback runs, then the popup drops both the view and the callback.
 */
package com.nornelio.common.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import com.nornelio.common.R;

public class AnchoredPopupWindow extends PopupWindow {

    public interface OnDismissCallback{
        void onDismiss2();
    }

    private View anchorView;
    private View contentView;
    private OnDismissCallback dismissListener;

    public AnchoredPopupWindow(View anchor, View contentView, boolean useAnimation, OnDismissCallback listener){
        this.anchorView=anchor;
        this.dismissListener=listener;
        // A view can have only one parent, so it is removed from its current parent before being
        // set as content.
        ViewParent parent = contentView.getParent();
        if (parent!=null){
            ((ViewGroup) parent).removeView(contentView);
        }
        this.contentView=contentView;
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup do not dismiss it.
        setOutsideTouchable(false);
        if (useAnimation){
            setAnimationStyle(R.style.bottomToTopAnim2);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewParent parent2 = AnchoredPopupWindow.this.getContentView().getParent();
                if (parent2!=null){
                    ((ViewGroup) parent2).removeView(AnchoredPopupWindow.this.getContentView());
                }
                AnchoredPopupWindow.this.contentView=null;
                if (dismissListener!=null){
                    dismissListener.onDismiss2();
                }
                // The callback reference is released after it fires, so the popup no longer holds
                // on to its caller.
                dismissListener=null;
            }
        });
    }

    public void showAtAnchor(){
        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
        // the anchor view.
        this.showAtLocation(anchorView, Gravity.BOTTOM,0,0);
    }

}
