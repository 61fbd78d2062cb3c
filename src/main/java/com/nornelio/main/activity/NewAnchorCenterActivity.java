/*
 * Builds an anchor center menu with three rows: the first opens AnchorCenterActivity, the second
 * opens AnchorInfoActivity, and the third opens a contract page in WebViewActivity. afterInit
 * wires the rows, then fetches anchor center info. The online_contract value returned is shown as
 * the avatar beside the user's nickname and stored as the URL the third row opens.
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
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;

import api.LiveApi;
public class NewAnchorCenterActivity extends AbsActivity {

    ConstraintLayout firstLayout;
    ConstraintLayout secondLayout;
    ConstraintLayout thirdLayout;
    /**
     * Stays null until getAnchorCenterInfo returns online_contract, so a tap on the third row
     * before that passes null to WebViewActivity.open.
     */
    String contractUrl;

    FrameAvatar avatarView;
    TextView nameView;

    @Override
    protected int getLayoutId2() {
        return R.layout.act_anchor_center_new;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        firstLayout = findViewById(R.id.clFirst);
        secondLayout = findViewById(R.id.clSecond);
        thirdLayout = findViewById(R.id.clThird);

        firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewAnchorCenterActivity.this, AnchorCenterActivity.class);
                startActivity(intent);
            }
        });
        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewAnchorCenterActivity.this, AnchorInfoActivity.class);
                startActivity(intent);
            }
        });
        thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.open(activityContext, contractUrl);
            }
        });
        LiveApi.getAnchorCenterInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Needs code 0 and a non-empty first info string; otherwise nothing is updated.
                if (code == 0 && info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                    JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(info[0]);
                    // Without online_contract, the name, the avatar and contractUrl all stay
                    // unchanged.
                    if(jsonObject.containsKey("online_contract")){
                        try {
                            String online_contract = jsonObject.getString("online_contract");

                            avatarView =  findViewById(R.id.ivHead);
                            nameView =  findViewById(R.id.tvName);
                            UserBean userBean = CommonAppConfig.getInstance().getUserInfo();
                            nameView.setText(userBean.getUserNiceName());
                            // The avatar frame thumb falls back to an empty string when the user
                            // has no header frame.
                            avatarView.displayAvatar(
                                    online_contract,
                                    userBean.getHeader_frame() == null ? "":userBean.getHeader_frame().getThumb());
                            String timeTip = jsonObject.getString("online_contract");
                            // Assigned last, so an exception in any earlier step, such as null
                            // user info, leaves contractUrl unset.
                            contractUrl = timeTip;
                        }catch (Exception e){

                        }

                    }

                }
            }
        });


    }
}
