/*
 * The comment box of a square post, shown at the bottom of the screen. hide() puts the box away
 * and keeps the text; updateContent() inserts a piece of text (type 0) at the cursor or deletes
 * the character before the cursor (any other type), as an emoji or mention panel does.
 */
package com.nornelio.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.main.R;

public class ActiveInputDialogFragment extends AbsDialogFragment {

    private EditText input;

    /** The box's layout: the input and the send button. */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_active_input;
    }

    /** The bottom dialog style. */
    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    /** A touch outside puts the box away. */
    @Override
    protected boolean canCancel() {
        return true;
    }

    /** Full width at the bottom, above the keyboard. */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Finds the input that updateContent edits. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        input = findViewById(R.id.et_input);
    }

    /** Puts the box away without dismissing it, so the typed text stays. */
    public void hide() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.hide();
        }
    }

    /** Type 0 inserts key at the cursor; any other type deletes the character before the cursor. */
    public void updateContent(String key, int type) {
        if (input == null) {
            return;
        }
        Editable text = input.getText();
        int cursor = input.getSelectionStart();
        if (type == 0) {
            if (key != null) {
                text.insert(Math.max(cursor, 0), key);
            }
        } else if (cursor > 0) {
            text.delete(cursor - Character.charCount(Character.codePointBefore(text, cursor)), cursor);
        }
    }
}
