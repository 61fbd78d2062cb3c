/*
 * Centered confirmation dialog for deleting history, with an optional message and confirm label
 * passed in through the constructors. onActivityCreated blocks the Back key, wires both buttons,
 * and overrides the layout texts only when a non-empty value was given. Confirm calls
 * DeleteListener.delete and then dismisses, while cancel only dismisses.
 */
package com.nornelio.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;

/**
 * 删除历史记录的提示弹窗
 */

public class HistoryDeleteDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private String content;
    private String confirmText;

    /**
     * Keeps the layout's default texts. Android recreates fragments through this constructor, so
     * content and confirmText set by the other constructors are lost after recreation.
     */
    public HistoryDeleteDialogFragment() {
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
        return R.layout.dialog_history_delete_tip;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Returning true for Back consumes the key, so Back never closes the dialog and only
            // the two buttons do. Other keys return false and get default handling.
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
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Null or empty content leaves the layout's own text in place. The same rule applies to
        // the confirm label below.
        if (!TextUtils.isEmpty(content)) {
            ((TextView) findViewById(R.id.content)).setText(content);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) findViewById(R.id.btn_confirm)).setText(confirmText);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();

        } else if (id == R.id.btn_confirm) {
            // The listener is optional. Confirm dismisses either way, after delete has returned.
            if (deleteListener != null){
                deleteListener.delete();
            }
            dismiss();
        }
    }




    @Override
    public void onDestroy() {
        // Clears the base class's context reference before the base teardown runs.
        mContext = null;
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Uses a fixed width of 280 converted by dp2px, and the height follows the content.
        params.width = DensityUtils2.dp2px(280);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public interface DeleteListener {
        void delete();
    }

    private HistoryDeleteDialogFragment.DeleteListener deleteListener;

    public void setDeleteListener(HistoryDeleteDialogFragment.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Sets only the message, so the confirm button keeps its layout label.
     */
    public HistoryDeleteDialogFragment(String content) {
        this.content = content;
    }

    public HistoryDeleteDialogFragment(String content, String confirmText) {
        this.content = content;
        this.confirmText = confirmText;
    }
}
