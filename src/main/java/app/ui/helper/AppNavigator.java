/*
 * Static entry points that start screens of the app from a Context. Most go through launch, which
 * starts an activity by class and does nothing when the context or class is null. openPageByType
 * maps a numeric type to a destination, and the two random-live methods pick a live room from
 * LiveBeanCache lists and open it in LiveAudienceActivity.
 */
package app.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.livechat.LiveBeanCache;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.main.activity.ActivePubActivity;
import com.nornelio.main.activity.ContactsActivity;
import com.nornelio.main.activity.MainActivity;
import com.nornelio.main.activity.MyCoinActivity;
import com.nornelio.main.activity.UserInformationEditorActivity;
import com.nornelio.video.activity.VideoRecordActivity;

import java.util.List;
import java.util.Random;

public class AppNavigator {
    
    private static void launch(Context context, Class<? extends Activity> targetActivity) {
        if (context == null || targetActivity == null) return;
        Intent intent = new Intent(context, targetActivity);
        context.startActivity(intent);
    }
    
    public static void openMyCoin(Context context) {
        launch(context, MyCoinActivity.class);
    }
    
    /**
     * Only types 6 and 12 lead anywhere; any other value starts nothing. Type 6 opens MainActivity
     * with bottom tab 1 and child tab 1.
     */
    public static void openPageByType(Context context, int type) {
        switch (type) {
            case 6:
                openMainTab(context, 1, 1);
                break;
            case 12:
                ContactsActivity.launch(context, 3);
                break;
        }
    }
    
    public static void openRandomGameLive(Context context) {
        List<LiveBean> gameLiveList = LiveBeanCache.getInstance().getLiveList("liveMainPlayCenterGame");
        // A missing or empty list returns without any message, while openRandomHomeLive shows a
        // toast in both cases.
        if (gameLiveList == null) return;
        if (gameLiveList.size() > 0) {
            int index;
            // Only the first 20 entries are eligible: with 35 lives the index is 0 to 19, with 7
            // lives it is 0 to 6.
            if (gameLiveList.size() >= 20) {
                index = new Random().nextInt(20);
            } else {
                index = new Random().nextInt(gameLiveList.size());
            }
            LiveBean targetLive = gameLiveList.get(index);
            LiveAudienceActivity.launchWithSdk(context, targetLive, 0, 0, "", 0, 0, 0);
        }
    }
    
    public static void openRandomHomeLive(Context context, int someCode) {
        List<LiveBean> hotLiveList = LiveBeanCache.getInstance().getLiveList("liveHome");
        if (hotLiveList == null) {
            // A missing list and an empty list both show the same toast and open nothing.
            ToastUtil.showToast(StringResources.getString(R.string.now_no_anchor));
            return;
        }
        if (hotLiveList.size() > 0) {
            int index;
            if (hotLiveList.size() >= 20) {
                index = new Random().nextInt(20);
            } else {
                index = new Random().nextInt(hotLiveList.size());
            }
            LiveBean targetLive = hotLiveList.get(index);
            // Same pick as openRandomGameLive, but launches through launchWithTask and forwards
            // someCode as the last argument.
            LiveAudienceActivity.launchWithTask(context, targetLive, 0, 0, "", 0, 0, 0, someCode);
        } else {
            ToastUtil.showToast(StringResources.getString(R.string.now_no_anchor));
        }
    }
    
    private static void openMainTab(Context context, int tabType, int subTab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("main_bottom_position", tabType);
        intent.putExtra("main_bottom_child_position", subTab);
        context.startActivity(intent);
    }
    
    public static void openActivePub(Context context) {
        launch(context, ActivePubActivity.class);
    }
    
    public static void openProfileEditor(Context context) {
        launch(context, UserInformationEditorActivity.class);
    }
    
    public static void shareApp(Context context) {
        if (context == null) return;
        // The current user's id from CommonAppConfig is passed to the share screen.
        RechargeNavigator.openShare(context, CommonAppConfig.getInstance().getUserId());
    }
    
    public static void openVideoRecord(Context context) {
        launch(context, VideoRecordActivity.class);
    }
}
