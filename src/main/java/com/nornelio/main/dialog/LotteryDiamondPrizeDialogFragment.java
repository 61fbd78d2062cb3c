/*
 * Centered dialog that shows one diamond lottery prize: its image from getLottery_img, and a
 * caption made of the receive label, a diamond icon and the price. Accept only dismisses. Next
 * first calls the optional LotteryNextListener and then dismisses. When prize is null, the image
 * and caption keep their layout content.
 */
package com.nornelio.main.dialog;

import lottery.LotteryNextListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.imageloader.ImageLoader;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.VerticalImageSpan;
import com.nornelio.main.R;
import com.nornelio.main.bean.PrizeBean;

public class LotteryDiamondPrizeDialogFragment extends AbsDialogFragment {

    private PrizeBean prize;
    private TextView acceptButton, prizeText;
    private ImageView prizeImage;
    private LotteryNextListener nextListener;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diamond_lottery_prize;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prizeImage = findViewById(R.id.dialog_lottery_prize_iv);
        prizeText = findViewById(R.id.dialog_lottery_prize_tv);
        acceptButton = findViewById(R.id.dialog_lottery_prize_accept);

        if (prize != null) {
            ImageLoader.loadUrl(mContext, prize.getLottery_img(), prizeImage);

            int receive = R.string.receive;
            // Three spaces separate the label from the price. The image span below replaces the
            // first of them. For a 7-character label, startIndex is 7 and the caption reads label,
            // icon, two spaces, price.
            String text = StringResources.getString(receive) + "   " + prize.getPrice();
            int startIndex = StringResources.getString(receive).length();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_diamonds);
            // Bounds are set in raw pixels, 32 by 26, whatever the screen density. A drawable
            // needs bounds before an image span can draw it.
            drawable.setBounds(0, 0, 32, 26);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the icon span.
            builder.setSpan(new VerticalImageSpan(drawable), startIndex, startIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            prizeText.setText(builder);
        }
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_lottery_prize_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextListener != null) {
                    // The listener runs before dismiss, so the next draw can start while this
                    // dialog is still attached.
                    nextListener.onNext();
                }
                dismiss();
            }
        });
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The window animation style comes from the com.nornelio.live resource class, not this
        // module's R.
        lp.windowAnimations = com.nornelio.live.R.style.dialogCenterAnim;
        window.setAttributes(lp);
    }
}
