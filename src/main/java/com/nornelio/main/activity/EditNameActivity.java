/*
 * Lets the user change their nickname, capped at maxLength characters. The text box is prefilled
 * from the "nickname" extra, and a watcher keeps the text within the cap while showing a live
 * count. Saving trims the text, rejects empty or over-long input, runs it through the sensitive
 * word filter and sends the filtered name. On success the cached user is updated and the same name
 * goes back to the caller as "nickname" with RESULT_OK.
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
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.SensitiveWordFilter;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;

import java.text.MessageFormat;

import api.AnchorApi;

/**
 * 修改昵称
 */
public class EditNameActivity extends AbsActivity implements View.OnClickListener {
    private EditText nameInput;
    private View clearButton;
    private TextView countView;
    /**
     * Character cap shared by the watcher, the prefill and the save check.
     */
    private int maxLength = 30;

    /**
     * clear
     */
    private void clearInput() {
        if (nameInput != null) {
            nameInput.setText(null);
        }
    }

    /**
     * 保存
     */
    private void saveNickname() {
        // Length is checked after trimming, so leading and trailing spaces do not count against
        // the cap.
        String newName = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            ToastUtil.showResToast(R.string.edit_profile_name_empty);
            return;
        } else {
            if (newName.length() > maxLength) {
                ToastUtil.showResToast(R.string.edit_profile_length_font);
                return;
            }
        }
        // The filtered text is what gets sent, cached and returned, so the caller may receive a
        // name that differs from what was typed.
        final String filteredName = SensitiveWordFilter.getInstance().filter(newName);
        // build the request body with proper JSON escaping of the name
        JSONObject fields = new JSONObject();
        fields.put("user_nicename", filteredName);
        AnchorApi.updateNickname(fields.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // With code 0 and a first info entry, its "msg" is toasted, the cached user name
                // is replaced and the screen finishes. Code 0 with no info, or with bad JSON,
                // leaves the screen open with no message. Any other code toasts the server
                // message.
                if (code == 0) {
                    if (info != null && info.length > 0 && info[0] != null) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);
                            ToastUtil.showToast(obj.getString("msg"));
                            UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                            if (userBean != null) {
                                userBean.setUserNiceName(filteredName);
                            }
                            // The launching intent is reused as the result, so any extras it
                            // carried go back too, with "nickname" overwritten.
                            Intent intent = getIntent();
                            intent.putExtra("nickname", filteredName);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            JsonLog.logException("EditNameA:", e);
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
        // Clicks are ignored whenever isStatusBarAllowed returns false.
        if (!isStatusBarAllowed()) return;
        int id = v.getId();
        if (id == R.id.btn_clear) {
            clearInput();
        } else if (id == R.id.btn_save) {
            saveNickname();
        } else if (id == R.id.ll_holder) {
            hideKeyboard();
        }

    }

    @Override
    protected void onDestroy() {
        AnchorApi.cancelRequest("updateFields");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_edit_name;
    }

    /**
     * 修改昵称
     */
    @Override
    protected void afterInit() {
        setTitleText(StringResources.getString(R.string.edit_profile_update_nickname));
        nameInput = findViewById(R.id.edit);
        countView = findViewById(R.id.tv_num);
        //设置editText的长度监听
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (countView != null) {
                    // Pasting 35 characters cuts the text to the first 30, puts the cursor at the
                    // end and shows a toast. The setText call fires this watcher again; that pass
                    // sees a length of 30 and takes the else branch, so the count reads 30.
                    if (nameInput.getText().length() > maxLength) {
                        countView.setText(MessageFormat.format("{0}", maxLength));
                        nameInput.setText(nameInput.getText().subSequence(0, maxLength));
                        nameInput.setSelection(maxLength);
                        ToastUtil.showResToast(R.string.edit_profile_length_font);
                    } else {
                        countView.setText(MessageFormat.format("{0}", nameInput.getText().length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(this);
        //隐藏键盘的父布局
        View holderView = findViewById(R.id.ll_holder);
        holderView.setOnClickListener(this);

        findViewById(R.id.btn_save).setOnClickListener(this);
        String userName = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(userName)) {
            // A longer incoming name is cut to maxLength before display, so the watcher sees text
            // already within the cap and shows no over-length toast.
            if (userName.length() > maxLength) {
                nameInput.setText(userName.substring(0, maxLength));
            } else {
                nameInput.setText(userName);
            }
        }
    }


}
