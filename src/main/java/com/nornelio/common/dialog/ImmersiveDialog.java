/*
 * Shows a Dialog only while its context is a live Activity, and forgets the context on dismiss, so
 * a later call to show does nothing. When immersive mode is on and the Activity implements
 * ImmersiveCapable, the window is shown with transparent bars and hidden navigation.
 */
package com.nornelio.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 基础Dialog，宿主Activity实现ImmersiveCapable时以沉浸式显示
 */
public class ImmersiveDialog extends Dialog {

    /**
     * Defaults to true. Set it to false before show to get a plain dialog even when the Activity
     * implements ImmersiveCapable.
     */
    private boolean immersiveEnabled = true;

    public ImmersiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setImmersiveEnabled(boolean immersiveEnabled) {
        this.immersiveEnabled = immersiveEnabled;
    }

    private Context context;

    @Override
    public void dismiss() {
        if (getWindow() != null && getWindow().getDecorView() != null) {
            super.dismiss();
        }
        // The context is cleared even when the window is missing, so after any dismiss, show
        // returns without displaying anything.
        context = null;
    }

    @Override
    public void show() {
        if (context != null && context instanceof Activity && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing() && getWindow() != null && getWindow().getDecorView() != null) {
            if (getWindow() != null && immersiveEnabled && context instanceof ImmersiveCapable) {
                // The window is unfocusable only around super.show and the flag is cleared right
                // after, so the dialog takes focus again once it is on screen.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(0);
                getWindow().setNavigationBarColor(0);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                super.show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
                super.show();
            }
        }
    }
}
