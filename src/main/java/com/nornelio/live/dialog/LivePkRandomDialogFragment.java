/*
 * Shows a random PK match in progress with two buttons, each reporting an action code to a
 * RandomPkListener and closing the dialog. waiting stays true until one of those buttons is
 * handled, so it still reads true after any other kind of close.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.R;

import listener.RandomPkListener;

public class LivePkRandomDialogFragment extends AbsDialogFragment implements  RandomPkListener {

    private RandomPkListener listener;
    /**
     * Cleared only in ActionClickListener after a handled click; isWaiting returns it.
     */
    private boolean waiting = true;

    public boolean isWaiting() {
        return waiting;
    }

    public void setListener(RandomPkListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_random_pk;
    }

    class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no listener set, the click does nothing: waiting stays true and the dialog
            // stays open.
            if (listener == null) {
                return;
            }
            // back reports 2016 and send reports 2017; either way waiting is cleared before
            // dismissing.
            int id = v.getId();
            if (id == R.id.back) {
                listener.onRandomPkOption(2016);
            } else if (id == R.id.send) {
                listener.onRandomPkOption(2017);
            }
            waiting = false;
            dismiss();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // The local name shadows the listener field only here; the click handler reads the
        // fragment's field.
        ActionClickListener listener = new ActionClickListener();
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.send).setOnClickListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    @Override
    public void onRandomPkOption(int action) {

    }
}
