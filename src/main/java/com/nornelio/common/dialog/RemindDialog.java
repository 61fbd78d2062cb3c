/*
 * Shows a centred reminder dialog, 280 dp wide, with a scrolling text body and a single button
 * whose click goes to a confirm listener. Content must be set before the activity is created,
 * because it is copied into the view only then. The back key is swallowed and the button never
 * dismisses the dialog itself, so closing it is up to the listener, which receives the context and
 * this fragment.
 */
package com.nornelio.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;

public class RemindDialog extends AbsDialogFragment implements View.OnClickListener {

    private RemindDialog.OnConfirmListener confirmListener;
    private String content;
    private String confirmText;

    @Override
    protected boolean canCancel() {
        return true;
    }


    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog can be null, and in that case the back-key interception is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 拦截返回键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true consumes the back key, so back never closes this dialog
                        // even though canCancel returns true.
                        return true;
                    } else
                        return false;
                }
            });
        }
        TextView tv = mRootView.findViewById(R.id.content);
        tv.setText(content);
        TextView bt = mRootView.findViewById(R.id.btn_confirm);
        // Scrolling movement lets long content scroll inside the TextView instead of overflowing
        // the fixed-width dialog.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A null or empty confirm text keeps the button label defined in the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            bt.setText(confirmText);
        }
        bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, tapping the button has no effect and the dialog stays up.
        if (confirmListener != null) {
            confirmListener.onConfirm(mContext, this);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is dropped on destroy so the fragment stops referencing the caller.
        confirmListener = null;
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils2.dpToPx( 280);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public interface OnConfirmListener {
        void onConfirm(Context ctx, DialogFragment dialogFragment);
    }

    public void setConfirmListener(RemindDialog.OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
