/*
 * Shows an app-update prompt with scrolling content and buttons that depend on the update type. A
 * null, empty or "0" type means the update is optional: the dialog can be cancelled, the back key
 * works, and the cancel/confirm button row is used. Any other type means it is mandatory: the back
 * key is swallowed and only the single mandatory confirm button is used. Each confirm button opens
 * the app store through AppVersionUtil without closing the dialog. Content and type must be set
 * before the activity is created.
 */
package com.nornelio.common.dialog;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.R;
import com.nornelio.common.utils.AppVersionUtil;

public class UpdateDialog extends AbsDialogFragment implements View.OnClickListener {
    private String updateType;
    private String content;

    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private TextView mandatoryView;

    private LinearLayout buttonLayout;

    @Override
    protected boolean canCancel() {
        // The dialog is cancelable only when the type is null, empty or exactly "0". For example,
        // "1" makes it non-cancelable.
        return TextUtils.isEmpty(updateType) || updateType.equals("0");
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 强制更新时拦截返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returns true, consuming back, only when canCancel is false, so the back key
                    // follows the same rule as cancelability.
                    return canCancel() ? false : true;
                }
                return false;
            }
        });
        contentView = findViewById(R.id.dialog_update_content);
        cancelView = findViewById(R.id.dialog_update_cancel);
        confirmView = findViewById(R.id.dialog_update_determine);
        mandatoryView = findViewById(R.id.dialog_update_determine_mandatory);
        buttonLayout = findViewById(R.id.dialog_update_ll);
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Uses the same test as canCancel to choose which of the mandatory button and the
            // two-button row is hidden and which is shown.
            if (TextUtils.isEmpty(updateType) || updateType.equals("0")) {
                hideInView(true, mandatoryView);
                hideView(false, buttonLayout);
            } else {
                hideInView(false, mandatoryView);
                hideView(true, buttonLayout);
            }
        // All three buttons get listeners even when hidden, and onClick tells them apart by id.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        mandatoryView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_update_cancel) {
            dismiss();
        } else if (view.getId() == R.id.dialog_update_determine || view.getId() == R.id.dialog_update_determine_mandatory) {
            // Both confirm buttons lead here. The dialog stays open afterwards, so a mandatory
            // update keeps blocking the screen.
            startDownload();
        }
    }

    private void startDownload() {
        AppVersionUtil.openAppStore(mContext);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }
}
