/*
 * Shows a centered, fixed-size popup telling the user they received a gift, with the gift icon and
 * a message in which the gift name is tinted yellow. setGiftInfo must be called before the dialog
 * is shown, because onActivityCreated reads both fields to load the icon and build the text.
 * Tapping accept shows a toast naming the gift and dismisses the dialog.
 */
package com.nornelio.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.imageloader.ImageLoader;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;

/**
 * 描述：获得气球礼物对话框
 */

public class BalloonDialogFragment extends AbsDialogFragment {


    private String giftName;
    private String iconUrl;

    private ImageView icon;
    private TextView contentText;
    private ImageView acceptButton;

    public void setGiftInfo(String giftName, String iconUrl) {
        this.giftName = giftName;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("giftName", giftName);
        outState.putString("iconUrl", iconUrl);
    }

    private void onAcceptClicked(View view) {
        // The toast uses a different string resource from the dialog text, formatted with the same
        // gift name.
        ToastUtil.showToast(String.format(StringResources.getString(R.string.get_pack_title), giftName));
        dismiss();
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_balloon;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        icon = findViewById(R.id.dialog_balloon_iv);
        contentText = findViewById(R.id.dialog_balloon_content);
        acceptButton = findViewById(R.id.dialog_balloon_accept);

        if (savedInstanceState != null) {
            giftName = savedInstanceState.getString("giftName", giftName);
            iconUrl = savedInstanceState.getString("iconUrl", iconUrl);
        }

        ImageLoader.loadUrl(mContext, iconUrl, icon);

        // The name is located in the formatted message and colored from its first occurrence to
        // its end; for example, a 7-letter name found at index 4 is tinted over indices 4 to 11,
        // end exclusive.
        String contentStr = String.format(StringResources.getString(R.string.get_gift_content), giftName);
        int startIndex = contentStr.indexOf(giftName);
        SpannableString spannable = new SpannableString(contentStr);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF42D")),
                startIndex, startIndex + giftName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spannable);

        acceptButton.setOnClickListener(view -> onAcceptClicked(view));
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed at 275 by 346 dp, centered, with the center enter and exit animation style.
        params.width = DensityUtils.dp(275);
        params.height = DensityUtils.dp(346);
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.dialogCenterAnim;
        window.setAttributes(params);
    }


}
