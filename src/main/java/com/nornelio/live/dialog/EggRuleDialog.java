/*
 * A bottom sheet whose rule content comes entirely from its layout; the back image is the only
 * wired control and closes it.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.R;

/**
 * 砸蛋 - 规则
 */
public class EggRuleDialog extends AbsDialogFragment implements View.OnClickListener {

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
        return R.layout.dialog_egg_rule;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViewById(R.id.image_back).setOnClickListener(this);
    }

    /**
     * Only the back image registers this listener, so every click here means close.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Uses the same 431 dp bottom sheet size and slide-up animation as the record dialog.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils.dpToPx(431);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

}
