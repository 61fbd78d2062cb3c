/*
 * Shows the PK rules in a bottom sheet that slides up from the bottom edge, fills the screen width
 * and has a fixed height of 480 dp. Only the back view has a click handler. Pressing it passes the
 * code 2016 to the PkRuleListener given through setListener and then closes the dialog.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.R;

import listener.PkRuleListener;

public class LivePkRuleDialogFragment extends AbsDialogFragment {
    private PkRuleListener listener;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_rule;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments();

        BackClickListener clickListener= new BackClickListener();
        findViewById(R.id.back).setOnClickListener(clickListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is converted from dp so the sheet keeps the same physical size across screen
        // densities.
        params.height = DensityUtils2.dpToPx(480);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

    }

    /**
     * This listener is attached only to the back view. If no PkRuleListener has been set, the
     * click returns early, so nothing is reported and the dialog stays open.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (LivePkRuleDialogFragment.this.listener == null) {
                return;
            }

            int viewId = v.getId();
            if (viewId == R.id.back) {
                LivePkRuleDialogFragment.this.listener.onPkRuleAction(2016);
            }
            LivePkRuleDialogFragment.this.dismiss();
        }
    }

    public void setListener(PkRuleListener listener) {
        this.listener = listener;
    }



}
