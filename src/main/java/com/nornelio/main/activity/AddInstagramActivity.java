/*
 * Screen where the user edits one profile text, sent to the server as user_homepage and kept on
 * the device under the preference key INSTAGRAM. launch fills the "sign" extra from that
 * preference, afterInit prefills the input from it, and save posts the trimmed text. On success
 * the same text updates the cached user's signature and the preference, and is returned as the
 * "sign" extra.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import api.AnchorApi;

public class AddInstagramActivity extends AbsActivity implements View.OnClickListener {
    private EditText inputField;

    /**
     * The text is trimmed before both the empty check and the upload, so input of only spaces is
     * rejected with a toast.
     */
    private void submitInstagram() {
        final String text = inputField.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showResToast(R.string.content_empty);
            return;
        }
        // The request body is a JSON object with the single key user_homepage, serialized to a
        // string for AnchorApi.updateHomepage.
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        body.put("user_homepage", text);
        String encoded = body.toJSONString();
        AnchorApi.updateHomepage(encoded, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A nonzero code shows the server message and leaves the screen open for another
                // try.
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        final String resultJson = info[0];

                        if (resultJson == null) {
                            return;
                        }
                        try {
                            // info[0] must be a JSON object; its "msg" value is shown as a toast.
                            // A parse failure is logged and the screen stays open with nothing
                            // saved locally.
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(resultJson);
                            String resultMsg = obj.getString("msg");
                            ToastUtil.showToast(resultMsg);
                            // The local copies change only after the server has accepted the text:
                            // the cached user's signature, the INSTAGRAM preference and the result
                            // intent all get the trimmed text.
                            UserBean bean = CommonAppConfig.getInstance().getUserInfo();
                            if (null != bean) {
                                bean.setSignature(text);
                            }
                            // The incoming intent is reused as the result, so its "sign" extra is
                            // overwritten with the saved value.
                            Intent intent = getIntent();
                            intent.putExtra("sign", text);
                            PreferenceHelper.getInstance().putStringSync("INSTAGRAM", text);
                            AddInstagramActivity.this.setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            JsonLog.logException("AddInstagramA:", e);
                        }
                    }
                } else {
                    ToastUtil.showToast(msg);
                }

            }
        });
    }

    /**
     * The stored preference wins over defaultInstagram; the default is used only when nothing is
     * stored under INSTAGRAM.
     */
    public static void launch(Context context, String defaultInstagram) {
        String u_sign = PreferenceHelper.getInstance()
                .getStringWithDefault("INSTAGRAM", defaultInstagram);
        Intent intent = new Intent(context, AddInstagramActivity.class);
        intent.putExtra("sign", u_sign);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while isStatusBarAllowed() returns false.
        if (!isStatusBarAllowed()) {
            return;
        }
        if (v.getId() == R.id.btn_save) {
            submitInstagram();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests under the tag updateFields before the screen is torn down.
        AnchorApi.cancelRequest("updateFields");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_add_instagram;
    }

    @Override
    protected void afterInit() {
        inputField = findViewById(R.id.edit);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(this);
        Intent intent = getIntent();
        String instagram = intent.getStringExtra("sign");
        if (!TextUtils.isEmpty(instagram)) {
            inputField.setText(instagram);
            // The cursor is placed after the prefilled text so typing continues at its end.
            inputField.setSelection(instagram.length());
        }
    }
}
