/*
 * Anchor dashboard that fetches today's figures through LiveApi.getAnchorCenterInfo and shows the
 * name, diamonds, video minutes and voice minutes. The second and third rows open LiveDataActivity
 * with anchor_type 0 and 2. The avatar comes from the response, and its frame from the cached
 * UserBean.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;

import api.LiveApi;
public class AnchorCenterActivity extends AbsActivity {
    FrameAvatar ivHead_;
    TextView tvName_;
    TextView tvDiamond_;
    TextView tvVideoTime_;
    TextView tvVoice_;
    ConstraintLayout clFirst_;
    ConstraintLayout clSecond_;
    ConstraintLayout clThird_;

    @Override
    protected int getLayoutId2() {
        return R.layout.act_anchor_center;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        //        构建页面
        clFirst_ = findViewById(R.id.clFirst);
        clSecond_ = findViewById(R.id.clSecond);
        clThird_ = findViewById(R.id.clThird);
        clSecond_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnchorCenterActivity.this,
                        LiveDataActivity.class);
                // LiveDataActivity gets anchor_type 0 from this row and 2 from the next one.
                intent.putExtra("anchor_type", 0);
                startActivity(intent);
            }
        });
        clThird_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AnchorCenterActivity.this,
                        LiveDataActivity.class);
                intent.putExtra("anchor_type", 2);
                startActivity(intent);
            }
        });

        // The request is sent from afterInit with no cancel on destroy, so the callback may run
        // after the screen has closed.
        LiveApi.getAnchorCenterInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // A reply with a nonzero code, no info, an empty first entry or no avatar key
                    // leaves the views as the layout defines them.
                    if (info != null && info.length > 0 && !TextUtils
                            .isEmpty(info[0])) {
                        JSONObject json = JSON.parseObject(info[0]);
                        if (!json.containsKey("avatar")) {
                            return;
                        }
                        try {
                            String avatar = json.getString("avatar");      //头像
                            // The views are looked up inside the callback, so the fields stay null
                            // until a valid reply arrives.
                            ivHead_ = (FrameAvatar) findViewById(R.id.ivHead);      //头像
                            tvName_ = findViewById(R.id.tvName);
                            tvDiamond_ = findViewById(R.id.tvDiamond);
                            tvVideoTime_ = findViewById(R.id.tvVideoTime);
                            tvVoice_ = findViewById(R.id.tvVoice);
                            String user_nicename = json.getString("user_nicename");  //name
                            String today_votes = json.getString("today_votes");    //钻石
                            String today_times = json.getString("today_times");     //视频时长
                            String today_radio_times = json.getString("today_radio_times"); //语音时长

                            tvName_.setText(user_nicename);
                            tvDiamond_.setText(today_votes);
                            // Both durations are shown exactly as the server sends them, followed
                            // by "min", for example 12 becomes "12min".
                            tvVideoTime_.setText(today_times + "min");
                            tvVoice_.setText(today_radio_times + "min");
                            UserBean uBean = CommonAppConfig.getInstance().getUserInfo();
                            // If the cached user has no header frame, an empty string is passed as
                            // the frame thumb.
                            ivHead_.loadAvatar(avatar,
                                    uBean.getHeader_frame() != null ? uBean.getHeader_frame().getThumb() : "");
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }
}
