/*
 * A centered popup that shows the reward from an egg smash as "+N", with one background for a real
 * reward and another for nothing. The caller sets the reward and stop flag through setReward and
 * the callback through setListener before showing it. Pressing the button dismisses the popup and
 * then notifies the listener. The back key is consumed.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.R;

import java.text.MessageFormat;

/**
 * 砸蛋 - 提示
 */
public class EggRemindDialog extends AbsDialogFragment implements View.OnClickListener {

    private ActionListener listener;
    private String rewardText;//砸蛋获得的奖励数量
    /**
     * When true and buttonText is empty, the button reads the stop string instead of okay.
     */
    private boolean stopButton;
    private View rewardBg;
    private String buttonText;

    @Override
    protected int getDialogStyle() {
        return R.style.dim_amount_dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_egg_remind;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Swallows the back key (code 4), so back does not close the popup.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == 4;
                }
            });
        }
        // This local TextView shadows the rewardText string field, which is why the field is read
        // as this.rewardText below.
        TextView rewardText = mRootView.findViewById(R.id.content);
        rewardBg = mRootView.findViewById(R.id.rl_bg);
        TextView okButton = mRootView.findViewById(R.id.btn_confirm);
        // The label is chosen in order: buttonText if non-empty, then the stop string if
        // stopButton is set, otherwise okay.
        if (!TextUtils.isEmpty(buttonText)) {
            okButton.setText(buttonText);
        } else if (stopButton) {
            okButton.setText(R.string.stop);
        } else {
            okButton.setText(R.string.okay);
        }
        // Example: "15" shows "+15" on the congratulations background; null, "" or exactly "0"
        // shows "+0" on the other background; "00" is not equal to "0", so it takes the first
        // branch.
        if (!TextUtils.isEmpty(this.rewardText) && !this.rewardText.equals("0")) {
            rewardText.setText(MessageFormat.format("+{0}", this.rewardText));
            rewardBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_egg_congratulations_reward));
        } else {//砸蛋奖励数量为0
            rewardText.setText("+0");
            rewardBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_egg_unfortunately_reward));
        }
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss is requested before the callback, which receives mContext and this dialog.
        dismiss();
        if (listener != null) {
            listener.onAction(mContext, this);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the callback when the fragment is destroyed.
        listener = null;
        super.onDestroy();
    }


    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dpToPx(328);
        params.height = DensityUtils.dpToPx(320);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both values are read only in onActivityCreated, so they must be set before the dialog is
     * shown.
     */
    public void setReward(String value, boolean stop) {
        this.rewardText = value;
        this.stopButton = stop;
    }

    public interface ActionListener {

        void onAction(Context context, DialogFragment dialogFragment);

    }
}
