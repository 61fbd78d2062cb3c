/*
 * Notification reminder switches screen. afterInit binds the check boxes and the live-remind row,
 * which all share this activity's onClick, and the back button finishes the activity. onClick acts
 * only on the live-remind row, opening LiveOpenRemindActivity for the signed-in user's id. Clicks
 * on the check boxes reach it and cause no action. onDestroy cancels any "GetRemind" request by
 * tag.
 */
package com.nornelio.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.main.R;

/**
 * Description:通知开关设置
 */
public class NotificationReminderActivity extends AbsActivity implements View.OnClickListener {
    private CheckBox checkBox, releaseVideoCheck, recommendVideoCheck, chatUpCheck, commentCheck, likeCheck,altCheck;
    private View backButton;
    private TextView openStateText;

    @Override
    public void onClick(View v) {
        // The live-remind row's id is the only one handled; every other registered view falls
        // through.
        if (v.getId() == R.id.tv_live_remind) {
            // Passes the current user's id taken from CommonAppConfig.
            LiveOpenRemindActivity.launch(activityContext, CommonAppConfig.getInstance().getUserId());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonHttpUtil.cancel("GetRemind");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_notification_reminder;
    }

    @Override
    protected void afterInit() {
        // All views are looked up here, so none of these fields may be used before afterInit runs.
        checkBox = findViewById(R.id.check);
        backButton = findViewById(R.id.btn_back);
        openStateText = findViewById(R.id.tv_open_state);
        findViewById(R.id.tv_live_remind).setOnClickListener(this);
        chatUpCheck = findViewById(R.id.check_chat_up);
        chatUpCheck.setOnClickListener(this);
        commentCheck = findViewById(R.id.check_comment);
        commentCheck.setOnClickListener(this);
        likeCheck = findViewById(R.id.check_like);
        likeCheck.setOnClickListener(this);
        altCheck = findViewById(R.id.check_alt);
        altCheck.setOnClickListener(this);
        releaseVideoCheck = findViewById(R.id.check_release_video);
        releaseVideoCheck.setOnClickListener(this);
        recommendVideoCheck = findViewById(R.id.check_recommend_video);
        recommendVideoCheck.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
