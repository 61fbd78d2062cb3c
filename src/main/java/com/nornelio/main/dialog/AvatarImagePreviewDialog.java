/*
 * Shows the profile editor's images full screen, one page each, starting at the tapped one. The
 * host loads each page's image through PreviewListener.loadImage and gets the "more" button with
 * the shown position through onMoreClick. A tap on an image closes the preview.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.main.R;

public class AvatarImagePreviewDialog extends AbsDialogFragment {

    /** Supplies the images and hears the "more" button. */
    public interface PreviewListener {
        /** The "more" button was tapped while the image at position was shown. */
        void onMoreClick(int position);

        /** Loads the image at position into view. */
        void loadImage(ImageView view, int position);
    }

    private int count;
    private int startPosition;
    private PreviewListener listener;
    private ViewPager pager;

    /** Sets how many images there are, which one shows first, and the listener. */
    public void setPreviewData(int count, int startPosition, PreviewListener listener) {
        this.count = count;
        this.startPosition = startPosition;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_avatar_image_preview;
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
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pager = findViewById(R.id.viewPager);
        final TextView indexText = findViewById(R.id.tv_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (listener != null) {
                    listener.loadImage(image, position);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexText.setText((position + 1) + "/" + count);
            }
        });
        pager.setCurrentItem(startPosition, false);
        indexText.setText((startPosition + 1) + "/" + count);
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(pager.getCurrentItem());
                }
            }
        });
    }
}
