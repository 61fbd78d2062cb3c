/*
 * A full-screen dialog for editing a room announcement and saving it to the server. The caller
 * passes the text and room id through setAnnouncement before showing it. onActivityCreated binds
 * the views, makes the status bar transparent, fills in the existing text, and attaches a watcher
 * that keeps a character counter and cuts the text at maxLength. It then opens the keyboard after
 * a short delay. Send passes the current text to LiveApi.saveAnnouncement and closes only when the
 * server answers with code 0, and onPause hides the keyboard again.
 */
package com.nornelio.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;

import api.LiveApi;

//房间公告弹出框
public class EditAnnouncementDialog extends AbsDialogFragment {

    /**
     * The hard limit that the text watcher enforces, and the denominator shown in the counter, for
     * example "120/500".
     */
    private int maxLength = 500;//最多允许输入500个字符
    
    private EditText editText;
    private ImageView closeView;
    private TextView countView;
    private TextView sendView;
    private String content;
    private String liveUid;
    private InputMethodManager inputMethodManager;
    
    private void onCloseClick(View v) {
        dismiss();
    }
    
    private void onSendClick(View v) {
        sendAnnouncement();
    }
    
    /**
     * Focus is requested first so the soft keyboard attaches to this EditText; this runs through
     * postDelayed from onActivityCreated.
     */
    private void showKeyboard() {
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    //发送直播间公告
    private void sendAnnouncement() {
        int type = 2;
        // Saves what is in the EditText now, not the content field, so the user's edits are what
        // get stored; liveUid is whatever setAnnouncement supplied.
        LiveApi.saveAnnouncement(liveUid, editText.getText().toString(), type, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Code 0 dismisses and shows the success toast; any other code leaves the dialog
                // open and toasts the server message only when it is non-empty, so the user can
                // edit and send again.
                if (code == 0) {
                    EditAnnouncementDialog.this.dismiss();
                    ToastUtil.showToast(ResourceUtils.getString(R.string.video_pub_success));
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                }
            }
        });
    }

    /**
     * Must be called before the dialog is shown, because both values are read in onActivityCreated
     * and sendAnnouncement.
     */
    public void setAnnouncement(String content, String liveUid) {
        this.content = content;
        this.liveUid = liveUid;
    }
    
    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_announcement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    
        closeView = findViewById(R.id.dialog_announce_close);
        sendView = findViewById(R.id.dialog_announce_send);
        editText = findViewById(R.id.dialog_announce_et);
        countView = findViewById(R.id.dialog_announce_num);
        
        closeView.setOnClickListener(v->onCloseClick(v));
        sendView.setOnClickListener(v->onSendClick(v));
        
        // On Lollipop and later the content is laid out behind a transparent status bar; older
        // versions fall back to the translucent-status flag.
        Window window = getDialog().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        
        // Kept in a field for showKeyboard and onPause; the null check in onPause covers a pause
        // before this line has run.
        inputMethodManager = (InputMethodManager) mContext.getSystemService(
            Context.INPUT_METHOD_SERVICE
        );
        
        // When prefilling, the cursor is put at the end and the counter is set directly, because
        // setText here runs before the watcher is attached; with empty content the counter keeps
        // the layout's own text until the first edit.
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            editText.setSelection(content.length());
            countView.setText(content.length() + "/" + maxLength);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    
            @Override
            public void onTextChanged(
                CharSequence s, int start, int before, int count
            ) {
                // Example: pasting until the length is 510 first shows "510/500", then setText
                // with the first 500 characters fires this callback again, which writes "500/500"
                // and does not truncate again, and the cursor moves to the end.
                if (s.length() > 0) {
                    countView.setText(s.length() + "/" + maxLength);
                    if (s.length() > maxLength) {
                        editText.setText(s.subSequence(0, maxLength));
                        editText.setSelection(maxLength);
                    }
                } else {
                    countView.setText("0/" + maxLength);
                }
            }
    
            @Override
            public void afterTextChanged(Editable s) { }
        });
        // The 200 ms delay lets the dialog window finish attaching before the keyboard is
        // requested.
        editText.postDelayed(()->showKeyboard(), 200);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
    
    /**
     * The window fills the whole screen, so the layout handles positioning inside it.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
