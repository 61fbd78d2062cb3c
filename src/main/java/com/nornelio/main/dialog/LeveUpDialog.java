/*
 * Shows a level-up notice with the level number, a title built from that level and an optional
 * description. level and describe are read once in onActivityCreated, from the arguments "level"
 * and "describe" that the caller sets before showing it. The back key is swallowed, so the close
 * image is the dialog's own way out.
 */
package com.nornelio.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.views.RotateTextView;
import com.nornelio.main.R;

import java.text.MessageFormat;

public class LeveUpDialog extends AbsDialogFragment implements View.OnClickListener {
    private int level;
    private String describe;

    private TextView levelNumView;
    private RotateTextView levelTitleView;
    private TextView describeView;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_leve_up;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for BACK consumes it, so the dialog stays open. Every other
                    // key passes through untouched.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        mRootView.findViewById(R.id.image_close).setOnClickListener(this);
        levelNumView = mRootView.findViewById(R.id.tv_level_num);
        levelTitleView = mRootView.findViewById(R.id.tv_level_title);
        describeView = mRootView.findViewById(R.id.tv_level_describe);
        Bundle args = getArguments();
        if (args != null) {
            level = args.getInt("level");
            describe = args.getString("describe");
        }

        // MessageFormat formats the int with locale grouping, so a level of 1000 shows as "1,000"
        // in an English locale.
        levelNumView.setText(MessageFormat.format("{0}", level));
        // With a null or empty describe, the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(describe)) {
            describeView.setText(describe);
        }
        // level_up_title is a format string that takes the level as its single argument.
        levelTitleView.setText(String.format(mContext.getString(R.string.level_up_title), level));
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {

    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes the dialog. Only the close image is wired to this listener.
        dismiss();
    }
}
