/*
 * Shows a centered, 300 dp wide notice with two texts taken from the arguments. Because canCancel
 * returns false, the close button is its way out. Without arguments, both views keep their layout
 * text.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;

public class LoginForbiddenDialogFragment extends AbsDialogFragment implements View.OnClickListener {


    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_forbidden;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView tip = findViewById(R.id.tip);
        TextView time = findViewById(R.id.time);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tip.setText(bundle.getString("tip"));
            // The time view is filled from the "uid" argument key, not from a key named "time".
            time.setText(bundle.getString("uid"));
        }
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    protected boolean canCancel() {
        // Returning false keeps a back press or outside tap from closing the notice.
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils2.dpToPx(300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only btn_close is wired to this listener, so any click here just dismisses.
        dismiss();
    }
}
