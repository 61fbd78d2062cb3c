/*
 * The chat input of a live room: a bottom sheet with a text field, a send button and a barrage
 * switch. A plain message goes to the room chat through LiveActivity.sendChatMessage; with the
 * barrage switch on it goes out as a barrage through LiveActivity.sendGiftRequest, free (type 3)
 * while the user has free barrages left, paid (type 1) otherwise. The arguments carry the barrage
 * price and coin name, an "@name" to start the text with, the free barrage count and, for viewers,
 * the quick replies shown above the field. A tap on a quick reply sends it at once.
 */
package com.nornelio.live.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;

import java.util.ArrayList;

public class LiveInputDialogFragment extends AbsDialogFragment {

    private EditText inputView;
    private CheckBox danmuSwitch;
    private TextView danmuTip;
    private String danmuPrice;
    private String coinName;
    /** Free barrages the user has left. */
    private int freeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_input;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /** Full width at the bottom, resized by the soft keyboard, which opens with the sheet. */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputView = findViewById(R.id.input);
        danmuSwitch = findViewById(R.id.btn_danmu);
        danmuTip = findViewById(R.id.tv_danmu_tip);
        Bundle args = getArguments();
        ArrayList<String> fastMsg = null;
        String atName = null;
        if (args != null) {
            danmuPrice = args.getString("danmuPrice");
            coinName = args.getString("coinName");
            atName = args.getString("atName");
            freeCount = args.getInt("liveInputNobleFreeCount");
            fastMsg = args.getStringArrayList("fastMsg");
        }
        if (!TextUtils.isEmpty(atName)) {
            inputView.setText("@" + atName + " ");
            inputView.setSelection(inputView.length());
        }
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInput();
                return true;
            }
            return false;
        });
        findViewById(R.id.btn_send).setOnClickListener(v -> sendInput());
        danmuSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> updateDanmuTip());
        showFastMessages(fastMsg);
        updateDanmuTip();
        inputView.requestFocus();
    }

    /** Updates the number of free barrages and the hint that shows it. */
    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
        updateDanmuTip();
    }

    /** Shows the barrage cost (or the free barrages left) while the barrage switch is on. */
    private void updateDanmuTip() {
        if (danmuTip == null) {
            return;
        }
        if (!danmuSwitch.isChecked()) {
            danmuTip.setVisibility(View.GONE);
            inputView.setHint(R.string.live_say_something);
            return;
        }
        danmuTip.setVisibility(View.VISIBLE);
        String tip = freeCount > 0
                ? StringResources.getFormattedString(R.string.live_danmu_free_count, freeCount)
                : StringResources.getFormattedString(R.string.live_danmu_price, danmuPrice, coinName);
        danmuTip.setText(tip);
        inputView.setHint(tip);
    }

    /** Puts the quick replies in a row above the field; each sends itself when tapped. */
    private void showFastMessages(ArrayList<String> messages) {
        LinearLayout container = findViewById(R.id.ll_fast_msg);
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (messages == null || messages.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        for (String message : messages) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_live_fast_msg, container, false);
            item.setText(message);
            item.setOnClickListener(v -> send(message, false));
            container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Sends what the field holds; an empty field sends nothing. */
    private void sendInput() {
        String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        send(text, danmuSwitch.isChecked());
        inputView.setText("");
    }

    /** Hands text to the room as a barrage or a chat message, then closes the sheet. */
    private void send(String text, boolean asDanmu) {
        if (!(mContext instanceof LiveActivity)) {
            return;
        }
        LiveActivity activity = (LiveActivity) mContext;
        if (asDanmu) {
            activity.sendGiftRequest(text, freeCount > 0 ? 3 : 1);
        } else {
            activity.sendChatMessage(text);
        }
        dismiss();
    }
}
