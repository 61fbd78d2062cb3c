/*
 * Shows a centred prize-win notice. When a PrizeBean is held, onActivityCreated loads its image
 * from the prize URL and fills the text view with a formatted message in which the prize name and
 * price are recoloured. The accept button closes the dialog. The style, layout, window size and
 * cancel setting come from the hooks that AbsDialogFragment calls.
 */
package com.nornelio.main.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.imageloader.ImageLoader;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.StringResources;
import com.nornelio.main.R;
import com.nornelio.main.bean.PrizeBean;

/**
 * 中奖通知弹窗
 */

public class LotteryPrizeDialogFragment extends AbsDialogFragment {
    /**
     * When this is null, image and text setup are skipped and the layout keeps its default
     * content; only the accept button is still wired.
     */
    private PrizeBean prize;

    private ImageView prizeImage;
    private TextView prizeText, acceptButton;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lottery_prize;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prizeImage = findViewById(R.id.dialog_lottery_prize_iv);
        prizeText = findViewById(R.id.dialog_lottery_prize_tv);
        acceptButton = findViewById(R.id.dialog_lottery_prize_accept);
        if (prize != null) {
            ImageLoader.loadUrl(mContext, prize.getLottery_img(), prizeImage);
            String name = prize.getName();
            String diamond = prize.getPrice();
            // The string resource is filled with the name first and the price second. Both are
            // then searched for again in the finished text to find where the colour spans go.
            String format = String.format(StringResources.getString(R.string.get_prize), name, diamond);
            SpannableStringBuilder ssb = new SpannableStringBuilder(format);

            // indexOf takes the first match of the name, which for the first placeholder is
            // normally its own position.
            int nameIndex = format.indexOf(name);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F95321")), nameIndex, nameIndex + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // lastIndexOf takes the final match, so a price that also occurs earlier in the text
            // is coloured at its trailing position. For example, in 'Rose1 worth 1' the price '1'
            // is found at 12, not at 4 inside the name.
            int diamondIndex = format.lastIndexOf(diamond);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F95321")), diamondIndex, diamondIndex + diamond.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            prizeText.setText(ssb);
        }
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Wrap content sizes the window to the layout, centred on screen, using the centre
        // animation style from the live module's resources.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = com.nornelio.live.R.style.dialogCenterAnim;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
