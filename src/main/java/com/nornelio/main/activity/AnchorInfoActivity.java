/*
 * Anchor profile screen: it calls LiveApi.getAnchorInfo and, when the reply has a "type" key,
 * shows the avatar, nickname and ID from the cached UserBean next to contract fields from the
 * reply.
 */
package com.nornelio.main.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;

import api.LiveApi;
public class AnchorInfoActivity extends AbsActivity {
    FrameAvatar ivHead_;
    TextView tvName_;


    @Override
    protected int getLayoutId2() {
        return R.layout.act_anchor_info;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        LiveApi.getAnchorInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0 && !TextUtils
                            .isEmpty(info[0])) {
//                        构建页面
                        JSONObject json = JSON.parseObject(info[0]);
                        // A reply without "type" shows nothing, even though the other fields come
                        // from separate keys.
                        if (!json.containsKey("type")) {
                            return;
                        }
                        try {
                            ivHead_ = findViewById(R.id.ivHead);
                            tvName_ = findViewById(R.id.tvName);

                            // The avatar, both name views and the ID come from the locally cached
                            // user, not from the reply.
                            UserBean uBean = CommonAppConfig.getInstance().getUserInfo();

                            ivHead_.loadAvatar(uBean.getAvatar(),
                                    uBean.getHeader_frame() != null ? uBean.getHeader_frame().getThumb() : "");

                            tvName_.setText(uBean.getUserNiceName());
                            ((TextView) findViewById(R.id.tvName1)).setText(uBean.getUserNiceName());
                            ((TextView) findViewById(R.id.tvID)).setText(uBean.getGoodnum());

                            // Each reply string goes straight into its view; a missing key yields
                            // null from fastjson's getString.
                            String union = json.getString("union");                         //union
                            String joinDate = json.getString("join_date");
                            String rate = json.getString("rate");
                            String task = json.getString("task");
                            String start = json.getString("start");
                            String end = json.getString("end");
                            String kind = json.getString("type");

                            ((TextView) findViewById(R.id.tvUnion)).setText(union);
                            ((TextView) findViewById(R.id.tvJoined)).setText(joinDate);
                            ((TextView) findViewById(R.id.tvRate)).setText(rate);
                            ((TextView) findViewById(R.id.tvDiamondTask)).setText(task);
                            ((TextView) findViewById(R.id.tvStart)).setText(start);
                            ((TextView) findViewById(R.id.tvEnd)).setText(end);
                            ((TextView) findViewById(R.id.tvKind)).setText(kind);
                            findViewById(R.id.ivHead);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }
}
