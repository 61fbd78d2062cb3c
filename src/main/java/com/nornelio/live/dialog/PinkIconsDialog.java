/*
 * Centred, fixed-size image carousel over the given URLs that opens at a chosen index. The list
 * and index come in through the constructor and are read when the view is created. The banner does
 * not auto-loop, and the back key is swallowed, so the close image is the only way out from inside
 * the view.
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

import app.imageloader.ImageLoader;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

public class PinkIconsDialog extends AbsDialogFragment implements View.OnClickListener {

    private Banner banner;
    private List<String> imageUrls;
    private int startIndex;

    public PinkIconsDialog(List<String> imageUrls, int index) {
        this.imageUrls = imageUrls;
        this.startIndex = index;
    }

    public PinkIconsDialog() {
        this(new ArrayList<String>(), 0);
    }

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
        return R.layout.dialog_grade_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // isBackKey consumes back so it cannot close the dialog; all other keys keep their
            // default handling.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> isBackKey(dialogInterface, keyCode, keyEvent));
        }
        mRootView.findViewById(R.id.image_close).setOnClickListener(this);
        banner = mRootView.findViewById(R.id.recycler_view);
        banner.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<String>(imageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Null entries bind nothing, so that page keeps whatever the holder's image view
                // already shows.
                if (data != null) {
                    ImageLoader.loadPlainPlaceImage(mContext, data, holder.imageView);
                }
            }
        });
        // With auto loop off, pages change only when the user swipes.
        banner.isAutoLoop(false);
        banner.setBannerGalleryEffect(20, 20);
        if (imageUrls != null && imageUrls.size() >= startIndex) {
            // The start page is set before start() so the banner opens on it rather than on the
            // first image.
            banner.setCurrentItem(startIndex);
        }
        banner.start();
    }

    /**
     * Registered only on the close image, so any click here dismisses.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed 360 by 420 dp window, converted to pixels for the current density.
        params.width = DensityUtils2.dpToPx(360);
        params.height = DensityUtils2.dpToPx(420);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private static boolean isBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
