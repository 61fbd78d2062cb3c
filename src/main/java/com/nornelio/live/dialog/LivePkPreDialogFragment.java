/*
 * Presents four PK entry choices and reports the picked one to a PkOptionListener as an integer
 * action code before closing. Each option view is bound in onActivityCreated to one shared
 * OptionClickListener, which maps the view id to its code.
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

import listener.PkOptionListener;

import picker.OnItemClickListener;

public class LivePkPreDialogFragment extends AbsDialogFragment implements OnItemClickListener<Integer> {

    private PkOptionListener listener;

    public void setListener(PkOptionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_start;
    }

    /**
     * Maps the clicked view id to 2015, 2014, 2012 or 2013 and then dismisses. With no listener
     * set, the click is ignored and the dialog stays open.
     */
    class OptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.random_pk) {
                listener.onPkOptionSelected(2015);
            } else if (id == R.id.friend_pk) {
                listener.onPkOptionSelected(2014);
            } else if (id == R.id.pk_rule) {
                listener.onPkOptionSelected(2012);
            } else if (id == R.id.pk_recommond) {
                listener.onPkOptionSelected(2013);
            }
            dismiss();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // This local shadows the listener field only inside this method; OptionClickListener still
        // reads the fragment's PkOptionListener field.
        OptionClickListener listener = new OptionClickListener();
        findViewById(R.id.random_pk).setOnClickListener(listener);
        findViewById(R.id.friend_pk).setOnClickListener(listener);
        findViewById(R.id.pk_rule).setOnClickListener(listener);
        findViewById(R.id.pk_recommond).setOnClickListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full-width, content-high bottom sheet with the bottom-to-top animation.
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

    /**
     * Dismisses before forwarding, and forwards the clicked value itself as the action code; with
     * no listener it only closes.
     */
    @Override
    public void onItemClick(Integer data, int position) {
        dismiss();
        if (listener != null) {
            listener.onPkOptionSelected(data);
        }
    }

}
