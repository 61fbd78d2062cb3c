/*
 * Edits the user's signature in a text field with a live character count and saves it through
 * AnchorApi.updateFields. The existing signature arrives in the intent's "sign" extra and prefills
 * the field. Save rejects text that is empty or longer than 500 characters, then sends a JSON body
 * with the "signature" field. On a successful reply the cached UserBean is updated and the text is
 * returned to the caller as the "sign" extra before the screen closes. A non-zero code shows the
 * server's message instead. The clear button empties the field, and a tap on the holder view hides
 * the keyboard.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ErrorLogHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.main.R;

import java.text.MessageFormat;

import api.AnchorApi;

public class EditSignActivity extends AbsActivity implements View.OnClickListener {

    private EditText editText;
    private View clearButton;
    private TextView counterView;

    /**
     * Setting null empties the field. This fires the text watcher, so the counter drops to 0.
     */
    private void clearText() {
        if (editText != null) {
            editText.setText(null);
        }
    }

    /**
     * The text is captured once as final. The callback therefore stores and returns exactly the
     * string that was sent, even if the field changes while the request is pending.
     */
    private void submitSign() {
        final String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showResToast(R.string.edit_profile_sign_empty);
            return;
        }

        // 500 is the same limit that afterInit uses when placing the cursor. A 501-character text
        // is refused here without any request being sent.
        if (text.length() > 500) {
            ToastUtil.showResToast(R.string.edit_profile_length_font);
            return;
        }

        // Building the body with JSONObject escapes quotes and other special characters in the
        // signature text.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("signature", text);

        AnchorApi.updateFields(jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code shows the server's msg. Code 0 without a usable info entry does
                // nothing and leaves the screen open.
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            ToastUtil.showToast(obj.getString("msg"));
                            UserBean bean = CommonAppConfig.getInstance().getUserInfo();
                            if (bean != null) {
                                bean.setSignature(text);
                            }
                            // Returns the launching intent with "sign" set to the saved text under
                            // RESULT_OK, so the caller can refresh without reloading.
                            Intent intent = getIntent();
                            intent.putExtra("sign", text);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            ErrorLogHelper.logException("EditSignA 数据转换错误:", e);
                        }
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever isStatusBarAllowed() returns false.
        if (!isStatusBarAllowed()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_clear) {
            clearText();
        } else if (id == R.id.btn_save) {
            submitSign();
        } else if (id == R.id.ll_holder) {
            // Tapping the surrounding holder view dismisses the keyboard.
            hideKeyboard();
        }
    }

    @Override
    protected void onDestroy() {
        AnchorApi.cancel("updateFields");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void afterInit() {
        setTitleText(ResourceUtils.getString(R.string.personal_information));
        editText = findViewById(R.id.edit);
        counterView = findViewById(R.id.tv_num);
        // Shows the field's current length on every change, counted in chars. For example, typing
        // "hello" shows 5.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (counterView != null){
                    counterView.setText(MessageFormat.format("{0}", editText.getText().length()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        (clearButton = findViewById(R.id.btn_clear)).setOnClickListener(this);
        findViewById(R.id.ll_holder).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // A missing or empty extra leaves the field blank and unfocused.
        String sign = getIntent().getStringExtra("sign");
        if (!TextUtils.isEmpty(sign)) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setText(sign);
            // The cursor moves to the end only when the text is within 500 characters. Longer
            // prefilled text keeps the default selection and would be rejected on save.
            if (sign.length() <= 500) {
                editText.setSelection(sign.length());
            }
        }
    }
}
