/*
 * The detail of one square post (a dynamic): its author, time and text, with a comment box under
 * it. It is opened with the post itself (start, the "activeBean" extra) or, through its
 * route, with the post's id (the "activeId" extra), which it loads from the server. A comment is
 * sent to the post's author through AnchorApi.addActiveComment; the server's message is shown.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;

import api.AnchorApi;

public class ActiveDetailActivity extends AbsActivity {

    private ActiveBean activeBean;
    private TextView nameText;
    private TextView timeText;
    private TextView contentText;
    private EditText commentInput;

    /** Opens the detail of the given post. */
    public static void start(Context context, ActiveBean activeBean) {
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        intent.putExtra("activeBean", activeBean);
        context.startActivity(intent);
    }

    /** The detail's layout. */
    @Override
    protected int getLayoutId2() {
        return R.layout.activity_active_detail;
    }

    /** Shows the post handed over, or loads it by its id. */
    @Override
    protected void afterInit() {
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        contentText = findViewById(R.id.tv_content);
        commentInput = findViewById(R.id.et_comment);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> sendComment());
        activeBean = (ActiveBean) getIntent().getParcelableExtra("activeBean");
        if (activeBean != null) {
            showActive();
        } else {
            String activeId = getIntent().getStringExtra("activeId");
            if (!TextUtils.isEmpty(activeId)) {
                loadActive(activeId);
            }
        }
    }

    /** Loads the post; info[0] is the post. */
    private void loadActive(String activeId) {
        AnchorApi.getDynamicDetail(activeId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0) {
                    activeBean = JSON.parseObject(info[0], ActiveBean.class);
                    showActive();
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /** Shows the post's author, time and text. */
    private void showActive() {
        if (activeBean.getUserBean() != null) {
            nameText.setText(activeBean.getUserBean().getUserNiceName());
        }
        timeText.setText(activeBean.getAddtime());
        contentText.setText(activeBean.getText());
    }

    /** Sends the typed comment to the post's author; empty text sends nothing. */
    private void sendComment() {
        String content = commentInput.getText().toString().trim();
        if (activeBean == null || TextUtils.isEmpty(content)) {
            return;
        }
        AnchorApi.addActiveComment(activeBean.getId(), activeBean.getUid(), "0", "0", content, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    commentInput.setText("");
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    /** Drops the detail's requests. */
    @Override
    protected void onDestroy() {
        AnchorApi.cancel("getDynamicDetail");
        AnchorApi.cancel("addActiveComment");
        super.onDestroy();
    }
}
