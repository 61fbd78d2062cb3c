/*
 * Shows a fixed-size centred dialog with a title and one remote image, both supplied through
 * setData before the view is built. onActivityCreated wires the views, swallows the back key and
 * reads the stored values, so setData has to be called before the dialog is shown; values set
 * later never reach the views. Inside the view, only the close button dismisses it.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.imageloader.ImageLoader;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.R;

public class NobleDialog extends AbsDialogFragment {

    private ImageView image;
    private TextView titleView;
    private String imageUrl;
    private String title;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_noble;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Returning true for KEYCODE_BACK consumes the key so the back button does not close
            // the dialog; every other key returns false and keeps its default handling.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        image = mRootView.findViewById(R.id.image);
        titleView = mRootView.findViewById(R.id.tv_title);
        View closeBtn = mRootView.findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // title and imageUrl are still null here unless setData ran first.
        titleView.setText(title);
        ImageLoader.loadUrl(mContext, imageUrl, image);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Converts dp to pixels so the 280 by 360 dp window keeps its physical size across screen
        // densities.
        params.width = DensityUtils2.dpToPx(280);
        params.height = DensityUtils2.dpToPx(360);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setData(String url, String title) {
        this.imageUrl = url;
        this.title = title;
    }
}
