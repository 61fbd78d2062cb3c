/*
 * Shows the same game as a full-screen, non-cancelable window with its own layout and no window
 * animation. Both the back key and the back image go to an optional BackListener, so the host
 * decides what back does. FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows
 * behind it.
 */
package com.nornelio.live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornelio.live.R;

public class CrazyEggDialogFullFragment extends CrazyEggDialogFragment implements DialogInterface.OnKeyListener {
    private BackListener backListener;
    public interface BackListener {
        void onBack();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_crazy_egg_full;
    }

    public void setBackListener(BackListener listener) {
        backListener = listener;
    }

    private void onBackClick(View view) {
        if (backListener != null) {
            backListener.onBack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Handles the back key and the back image before the base view is built.
        getDialog().setOnKeyListener(this);
        findViewById(R.id.image_back).setOnClickListener(v -> onBackClick(v));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The back key is always consumed, even with no listener, so it never closes the dialog by
        // itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP && backListener != null) {
                backListener.onBack();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Touches outside this window pass through to the windows behind it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    protected boolean canCancel() {
        // Unlike the bottom panel, this window cannot be cancelled.
        return false;
    }
}
