/*
 * Shows the ranking rules as a cancelable bottom sheet four fifths of the screen tall.
 * LiveHourListDialogFragment opens it from its help icon.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.live.R;

/**
 * 小时榜规则
 */
public class LiveHourListRuleDialogFragment extends AbsDialogFragment {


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
        return R.layout.dialog_hour_list_rule;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The back button dismisses only this sheet, leaving the ranking sheet beneath it open.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveHourListRuleDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils2.getScreenHeight(mContext) / 5 * 4;
        params.gravity = Gravity.BOTTOM;

        window.setAttributes(params);
    }


}
