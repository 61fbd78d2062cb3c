/*
 * Bootstraps the application process: onCreate records the instance and stops early unless it runs
 * in the main process, whose name equals the package name. It then starts crash reporting, video
 * licensing and Firebase on a background thread, while routing, the event bus, language, the HTTP
 * source and instant messaging are set up on the calling thread. The messaging SDK starts only
 * when an app key is configured, and its custom message types and their list renderers are
 * registered right after. Finally the font scale is pinned to the default. getProcessName uses
 * getCurrentApplication, which reaches the Application through reflection so static code can call
 * it.
 */
package com.nornelio.show;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.FirebaseApp;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.ugc.TXUGCBase;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.LogHelper;

import app.voice.ZegoConfigHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.messgelist.provider.BagMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ChatAssistantMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.DynamicMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GiftMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.OfficialMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ProfileCardMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SecretaryMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SystemCardMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SystemCupidMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TeamMessageItemProvider;
import io.rong.imkit.message.ChatAssistantMessage;
import io.rong.imkit.message.DynamicMessage;
import io.rong.imkit.message.GiftMessage;
import io.rong.imkit.message.GroupBagMessage;
import io.rong.imkit.message.OfficialMessage;
import io.rong.imkit.message.ProfileCardMessage;
import io.rong.imkit.message.SecretaryMessage;
import io.rong.imkit.message.SystemCardMessage;
import io.rong.imkit.message.SystemCupidMessage;
import io.rong.imkit.message.YayaTeamMessage;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import imclient.ImClientKit;

import bus.EventBusHelper;

public class ApplicationContext extends BaseAppContext {
    /**
     * Set at the start of onCreate, before the process check, so it is non-null in every process
     * once onCreate has run; the background SDK thread reads it.
     */
    public static ApplicationContext instance2;

    private void initThirdPartySdks() {
        // Runs on a new thread that is never joined, so onCreate goes on without waiting, and code
        // that uses crash reporting, the video SDK or Firebase early may run before these calls
        // finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //视频播放SDK
                TXUGCBase.getInstance().setLicence(instance2,
                        "https://license.vod2.myqcloud.com/license/v2/YOUR_APP_ID/v_cube.license",
                        "YOUR_LICENCE_KEY");
                LogHelper.setDebugMode(false);
                //bugly
                CrashReport.initCrashReport(instance2);
                CrashReport.setAppVersion(instance2, CommonAppConfig.getInstance().getVersionName()); //更新上传appVersion
                FirebaseApp.initializeApp(instance2);
            }
        }).start();
    }

    /**
     * Scans the running processes for the one whose pid matches this process and returns its name;
     * if none matches, the empty string comes back, which onCreate treats as a non-main process.
     */
    public static String getProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getCurrentApplication().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * Tries AppGlobals.getInitialApplication first, then ActivityThread.currentApplication, both
     * looked up by name through reflection; returns null only when both fail, printing the first
     * exception.
     */
    private static Application getCurrentApplication() {
        Application application = null;
        try {
            Class atClass = Class.forName("android.app.AppGlobals");
            Method method = atClass.getMethod("getInitialApplication");
            application = (Application) method.invoke(null);
            if (application == null) {
                // This throw is caught by the catch below, so a null from the first call falls
                // back to ActivityThread instead of escaping.
                throw new IllegalStateException("Static initialization of Applications must be on main thread.");
            }
            return application;
        } catch (Exception e) {
            try {
                Class atClass = Class.forName("android.app.ActivityThread");
                Method method = atClass.getMethod("currentApplication");
                application = (Application) method.invoke(null);
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        String pkgName = getPackageName();
        String pkgProcess = getProcessName();
        // Any process other than the main one returns here and skips all SDK setup, so the setup
        // below runs only in the main process.
        if (!pkgName.equals(pkgProcess)) {
            return;
        }
        initThirdPartySdks();
        ImClientKit.init(this);
        ARouter.init(this);
        EventBusHelper.getInstance().init(this);

        //设置系统语言
        CommonAppConfig.applySystemLanguage(getApplicationContext());
        //设置请求渠道标识权重
        HttpClient.getInstance().setSource(ZegoConfigHelper.getSource());

        //初始化融云
        String cloudAppKey = CommonAppConfig.getCloudAppKey();
        // With an empty key the messaging SDK is never initialised and none of the custom message
        // types below are registered.
        if (!TextUtils.isEmpty(cloudAppKey)) {
            RongIM.init(this, cloudAppKey, true);
            List<Class<? extends MessageContent>> messageContens = new ArrayList<>();
            messageContens.add(ProfileCardMessage.class);
            messageContens.add(GiftMessage.class);
            messageContens.add(DynamicMessage.class);
            messageContens.add(SystemCardMessage.class);
            messageContens.add(OfficialMessage.class);
            messageContens.add(GroupBagMessage.class);
            messageContens.add(YayaTeamMessage.class);
            messageContens.add(SecretaryMessage.class);
            messageContens.add(ChatAssistantMessage.class);
            messageContens.add(SystemCupidMessage.class);
            // Types are registered before templates, and there is one renderer below for each of
            // the ten content classes, so adding a message class means adding both a list entry
            // and a provider.
            RongIM.getInstance().registerMessageType(messageContens);
            RongIM.getInstance().registerMessageTemplate(new ProfileCardMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new GiftMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new DynamicMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new SystemCardMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new OfficialMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new TeamMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new SecretaryMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new ChatAssistantMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new SystemCupidMessageItemProvider());
            RongIM.getInstance().registerMessageTemplate(new BagMessageItemProvider());
        }
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // 保持字体大小不跟随系统设置大小
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
