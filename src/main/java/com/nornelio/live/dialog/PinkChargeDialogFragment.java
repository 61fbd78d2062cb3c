/*
 * Centred dialog offering two ways to pay: spending coins through buyChatUp, or opening
 * PinkVipActivity and waiting for its result. Both paths end the same way on success, calling the
 * success listener if one is set and then dismissing. The price label is read from the "money"
 * argument when present, and otherwise from the coin field. It is registered under a route path so
 * it can be looked up by that path.
 */
package com.nornelio.live.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.activity.PinkVipActivity;

import java.text.MessageFormat;

@Route(path = "/live/dialog/PinkChargeDialogFragment")
public class PinkChargeDialogFragment extends AbsDialogFragment {
    private ImageView closeButton;
    private TextView moneyTextView;

    private int coin;

    private void requestBuyChatUp() {
        // Code 0 means the purchase succeeded; any other code shows the server message, and 1001
        // additionally opens the recharge screen.
        CommonHttpUtil.buyChatUp(1, 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (listener != null) {
                        listener.onChargeSuccess();
                    }
                    dismiss();
                } else {
                    ToastUtil.showToast(msg);
                    if (code == 1001) {
                        //余额不足
                        RechargeNavigator.openRecharge(mContext);
                    }
                }
            }
        });
    }

    private void onCoinClick(View view) {
        requestBuyChatUp();
    }

    private void onOpenVipClick(View v) {
        // Request code 101 ties the result back to onActivityResult, where only RESULT_OK counts
        // as a completed payment.
        startActivityForResult(new Intent(mContext, PinkVipActivity.class), 101);
    }

    /**
     * Called after either payment path succeeds; it may be null, and every call site checks for
     * that.
     */
    private OnChargeSuccessListener listener;

    public interface OnChargeSuccessListener {
        void onChargeSuccess();
    }

    public void setOnChargeSuccessListener(OnChargeSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pink_charge;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        closeButton = findViewById(R.id.dialog_new_user_close);
        moneyTextView = findViewById(R.id.tv_charge_money);
        findViewById(R.id.coin_cns).setOnClickListener(v -> onCoinClick(v));
        findViewById(R.id.open_layout).setOnClickListener(v -> onOpenVipClick(v));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Examples: with money "50" the label reads "50 " followed by the coin_time string; with
        // no arguments, or without a "money" key, coin is used instead.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("money")) {
                // A "money" key mapped to null is still taken, and MessageFormat prints it as the
                // text null.
                moneyTextView.setText(MessageFormat.format("{0} {1}", bundle.getString("money"), mContext.getString(R.string.coin_time)));
            } else {
                moneyTextView.setText(MessageFormat.format("{0} {1}", coin, mContext.getString(R.string.coin_time)));
            }
        } else {
            moneyTextView.setText(MessageFormat.format("{0} {1}", coin, mContext.getString(R.string.coin_time)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled or failed VIP screen, leave the dialog open.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            //返回支付成功
            if (listener != null) {
                listener.onChargeSuccess();
            }
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the coin purchase request by name when the fragment is destroyed.
        CommonHttpUtil.cancel("BuyChatUp");
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.dialogCenterAnim;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
