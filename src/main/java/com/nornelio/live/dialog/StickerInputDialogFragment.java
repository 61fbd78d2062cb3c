/*
 * Presents a bottom-anchored text entry dialog for sticker text and streams every edit to a
 * TextInputCallback as it happens, rather than only on confirmation. onActivityCreated wires the
 * editor, the clear button and a text watcher, seeds the field from the "stickerInputText"
 * argument and schedules the keyboard to appear. The IME Done action closes the dialog, and
 * onDismiss toggles the keyboard. setListener must be called before the text changes for those
 * changes to reach the caller; mRootView and mContext come from AbsDialogFragment.
 */
package com.nornelio.live.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.dialog.PlaceholderMarker;
import com.nornelio.live.R;

public class StickerInputDialogFragment extends AbsDialogFragment implements View.OnClickListener, PlaceholderMarker {

    private EditText inputEdit;
    private InputMethodManager inputMethodManager;
    private ImageView closeButton;
    /**
     * Receives the whole current text on every change; while it is null, edits are only shown
     * locally.
     */
    private LiveAnnounceFragment.TextInputCallback listener;

    public void setListener(LiveAnnounceFragment.TextInputCallback listener) {
        this.listener = listener;
    }

    /**
     * Created at construction with no explicit Looper, so it posts to the looper of the thread
     * that constructs the fragment.
     */
    Handler handler = new Handler();

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sticker_input;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputEdit = mRootView.findViewById(R.id.input);
        closeButton = mRootView.findViewById(R.id.btn_close);

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; any other action returns false so the EditText
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismiss();
                    return true;
                }
                return false;
            }

        });

        closeButton.setOnClickListener(this);

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the full text, not the changed range, so typing "ab" delivers "a" and then
                // "ab".
                if (listener != null) {
                    listener.onTextConfirmed(inputEdit.getText().toString());
                }
                // Keeps the clear button enabled only while there is something to clear; this also
                // runs for the seeded text and after onClick empties the field.
                if (s.length() == 0) {
                    closeButton.setEnabled(false);
                } else {
                    closeButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The focus and keyboard requests are posted with a 300 ms delay instead of running
        // inline, so they happen after this setup has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputEdit.requestFocus();
                inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
            }
        }, 300);

        // Without arguments the field stays empty and the clear button keeps whatever enabled
        // state the layout gives it.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String text = args.getString("stickerInputText");
        // setText fires the watcher, so the listener receives the seeded text at once; the
        // selection call then puts the caret after its last character.
        inputEdit.setText(text);
        inputEdit.setSelection(text.length());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            // Clearing also goes through the watcher, so the listener receives an empty string and
            // the button disables itself.
            inputEdit.getText().clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow explicitly hides the keyboard rather than flipping its current
        // visibility.
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full-width, content-height window pinned to the bottom edge with a bottom-to-top
        // animation.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
