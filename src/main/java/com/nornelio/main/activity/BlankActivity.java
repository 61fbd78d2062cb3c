/*
 * An invisible pass-through screen: it shrinks its own window to one pixel at the top-left corner,
 * opens the first cached home live room if one exists, and finishes at once.
 */
package com.nornelio.main.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;

import java.util.List;

import app.livechat.LiveBeanCache;

@Route(path = "/main/BlankActivity")
public class BlankActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int x = 0;
        int y = 0;
        WindowManager.LayoutParams params;

        Window window = getWindow();
        // Gravity LEFT|TOP with x and y of 0 pins the 1x1 window to the corner, so nothing visible
        // appears while the activity lives.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        params = window.getAttributes();
        params.x = x;
        params.y = y;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);


        // Reads the list cached under liveHome. A null or empty list only logs, and a null first
        // entry is skipped.
        List<LiveBean> liveList = LiveBeanCache.getInstance().getLiveList("liveHome");
        if (liveList == null || liveList.isEmpty()) {
            Logger.logDebug("u2u--> 跳转到空白页，处理跳转首页:无直播间开播，不处理");
        } else {
            LiveBean liveBean = liveList.get(0);
            if (liveBean != null) {
                LiveAudienceActivity.launchWithPosition(this, liveBean, 0, 0, "liveHome", 0, 0, LiveAudienceActivity.OPEN_TYPE.GIFT_PACKAGE);
            }
        }

        // finish runs on every path.
        finish();
    }
}
