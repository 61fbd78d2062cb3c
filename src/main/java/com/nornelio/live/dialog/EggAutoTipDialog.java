/*
 * A centered 280 dp prompt showing the content text, a checkbox, and confirm and cancel buttons;
 * confirm reports the checkbox state to a ConfirmListener. The back key is consumed so it does not
 * close the prompt, and the listener reference is released when the fragment is destroyed.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.R;

/**
 * 砸蛋 - 提示弹窗
 */
public class EggAutoTipDialog extends AbsDialogFragment implements View.OnClickListener {

    private String content;
    private ConfirmListener listener;
    private CheckBox checkBox;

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
        return R.layout.dialog_egg_auto_tip;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Key code 4 is KeyEvent.KEYCODE_BACK; returning true swallows the back press, so back
            // does not close the dialog even though canCancel returns true.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == 4;
                }
            });
        }
        TextView tipText = mRootView.findViewById(R.id.content);
        tipText.setText(content);
        TextView okButton = mRootView.findViewById(R.id.btn_confirm);
        okButton.setOnClickListener(this);
        checkBox = findViewById(R.id.check_box);
        // Tapping the label next to the checkbox toggles it, so the text works as part of the tap
        // target.
        View checkView = findViewById(R.id.tv_check);
        checkView.setOnClickListener(this);
        View cancelView = findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check) {
            checkBox.setChecked(!checkBox.isChecked());
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_confirm) {
            // The listener receives the checked state before dismiss; the dialog still closes when
            // no listener is set.
            if (listener != null) {
                listener.onConfirm(checkBox.isChecked());
            }
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared so the fragment stops holding the callback owner after destruction.
        listener = null;
        super.onDestroy();
    }


    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dpToPx(280);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public interface ConfirmListener {

        /**
         * 点击确认回调
         *
         * @param selected 当前是否选中
         */
        void onConfirm(boolean selected);

    }


}
