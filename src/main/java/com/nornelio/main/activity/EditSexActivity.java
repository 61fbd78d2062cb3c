/*
 * Lets the user choose between two sex values with a pair of radio buttons and saves the choice
 * through AnchorApi.updateFields. The starting value comes from the launching intent's "sex"
 * extra. A tap on a different button sends the update. A successful reply shows the server
 * message, checks the matching button and writes the value into the cached UserBean. It then
 * returns the value to the caller and closes. Any pending update request is cancelled when the
 * activity is destroyed.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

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

import api.AnchorApi;

public class EditSexActivity extends AbsActivity implements View.OnClickListener {

    private RadioButton maleButton, femaleButton;
    // 1 = male, 2 = female
    private int sex;

    /**
     * Tapping the value that is already stored sends nothing. The field is set only once the update
     * succeeds, so a failed request can be sent again. For example, opened with 1: tapping male does nothing,
     * while tapping female sends {"sex":"2"}.
     */
    private void updateSex(int sex) {
        if (this.sex == sex) {
            return;
        }
        AnchorApi.updateFields("{\"sex\":\"" + sex + "\"}", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 with a non-null first info entry counts as success. Any other reply
                // is dropped without a message, and the screen stays open.
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    EditSexActivity.this.sex = sex;
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        ToastUtil.showToast(obj.getString("msg"));
                        // Any value other than 1 checks the female button.
                        if (EditSexActivity.this.sex == 1) {
                            maleButton.setChecked(true);
                        }else {
                            femaleButton.setChecked(true);
                        }
                        UserBean bean = CommonAppConfig.getInstance().getUserInfo();
                        if (bean != null) {
                            bean.setSex(EditSexActivity.this.sex);
                        }
                        // Reuses the launching intent, so the caller gets its original extras back
                        // plus the new "sex" value under RESULT_OK.
                        Intent intent = getIntent();
                        intent.putExtra("sex", EditSexActivity.this.sex);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (JSONException e) {
                        ErrorLogHelper.logException("EditSexA数据转换错误:", e);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored whenever isStatusBarAllowed() returns false.
        if (!isStatusBarAllowed()){
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_male) {
            updateSex(1);
        } else if (id == R.id.btn_female) {
            updateSex(2);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still pending under the "updateFields" tag before the base teardown
        // runs.
        AnchorApi.cancel("updateFields");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_edit_sex;
    }

    @Override
    protected void afterInit() {
        setTitleText(ResourceUtils.getString(R.string.edit_profile_sex));
        maleButton = findViewById(R.id.btn_male);
        femaleButton = findViewById(R.id.btn_female);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        // Defaults to 1 when the extra is missing. Only 2 is checked in code here; for any other
        // value the buttons keep their layout state.
        sex = getIntent().getIntExtra("sex", 1);
        if (sex == 2){
            femaleButton.setChecked(true);
        }

    }
}
