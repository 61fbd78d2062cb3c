/*
 * Application subclass that sets up process-wide services at startup and keeps track of the app's
 * activities. onCreate first publishes the static instance. It then registers a lifecycle callback
 * that counts started activities to detect moves between foreground and background. After that it
 * swaps two default typefaces by reflection and sets up toasts, a crash handler, a background
 * device-id thread and AppsFlyer attribution. AbsActivity adds each activity to the set on create
 * and removes it on destroy, and finishAllActivities closes the tracked activities in one pass.
 */
package com.nornelio.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import toast.ToastHelper;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.nornelio.common.custom.ChatCacheHelper;
import com.nornelio.common.utils.CrashHandler;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.DeviceIdUtils;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BaseAppContext extends MultiDexApplication {


    /**
     * Set in onCreate and read by other code such as the device-id thread and AppConstants, so it
     * is null until onCreate has run.
     */
    public static BaseAppContext instance;
    /** The same application object, under the name some callers use. */
    public static BaseAppContext sInstance;
    /**
     * Activities registered through addActivity. Because this is a HashSet, adding the same
     * activity twice keeps one entry, and iteration order is unspecified.
     */
    private Set<Activity> activities = new HashSet<>();

    private boolean isInForeground;
    /**
     * Number of activities currently between onStart and onStop; when it reaches zero, the app is
     * treated as being in the background.
     */
    private int startedActivityCount;

    @Override
    protected void attachBaseContext(Context base) {
        // Loads secondary dex files as the very first startup step, before any later code needs
        // their classes.
        MultiDex.install(this);
        super.attachBaseContext(base);
    }

    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.add(activity);
    }

    public void finishAllActivities() {
        if (activities != null) {
            for (Activity activity : activities) {
                if (activity != null) {
                    Logger.logError("MainActivity", "关闭的Activity:" + activity.getClass().getSimpleName());
                    // Every activity is finished except one whose simple class name is
                    // LoginPreActivity. That one still leaves the set at the clear below, so it is
                    // no longer tracked.
                    if (!activity.getClass().getSimpleName().equals("LoginPreActivity"))
                    activity.finish();
                }
            }
            activities.clear();
        }
    }

    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);

    }


    private Typeface createTypeface(Context context, String path) {
        return Typeface.createFromAsset(context.getAssets(), path);
    }

    /**
     * Overwrites the static Typeface.MONOSPACE and DEFAULT_BOLD fields with fonts loaded from the
     * app assets, so views that resolve those defaults afterwards draw with the asset fonts.
     */
    public void initFonts(Context context) {
        replaceTypefaceField("MONOSPACE", createTypeface(context, "SukhumvitSet-Medium.ttf"));
        replaceTypefaceField("DEFAULT_BOLD", createTypeface(context, "SukhumvitSet-Bold.ttf"));
    }

    /**
     * Sets a static Typeface field by name through reflection. A missing or inaccessible field is
     * only logged, and the system font stays in place.
     */
    private void replaceTypefaceField(String fieldName, Object value) {
        try {
            Field defaultField = Typeface.class.getDeclaredField(fieldName);
            defaultField.setAccessible(true);
            defaultField.set(null, value);
        } catch (NoSuchFieldException e) {
            Log.e("application :", e.getMessage() == null ? "NoSuchFieldException" : e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("application Illegal :", e.getMessage() == null ? "IllegalAccessException" : e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because initToast and the background device-id thread both read instance.
        sInstance = instance = this;

        // Registered before any activity is created, so the very first onActivityStarted is
        // counted.
        registerLifecycleCallbacks();
        initFonts(this);

        initToast();
        //全局异常捕获
        setCrashHandler();

        initInBackground();
        //AppsFlyer
        initAppsFlyer();
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                // Guard so the foreground change is reported once per switch, not for every
                // activity that starts. Example: A starts (count 1, reported), then B starts on
                // top (count 2, not reported).
                if (!isInForeground) {
                    isInForeground = true;
                    Logger.logDebug("AppContext------->处于前台");

                    // The second argument tells CommonAppConfig whether the activity that brought
                    // the app forward has LiveAnchorActivity in its local class name.
                    CommonAppConfig.getInstance().setInForeground(true,activity.getLocalClassName().contains("LiveAnchorActivity"));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // Continuing the example: A stops (count 1, still foreground), then B stops (count
                // 0), so the background state is reported and the chat cache is emptied.
                if (startedActivityCount == 0) {
                    isInForeground = false;
                    Logger.logDebug("AppContext------->处于后台");

                    // Here the flag describes the last activity to stop, not the one that started
                    // first.
                    CommonAppConfig.getInstance().setInForeground(false,activity.getLocalClassName().contains("LiveAnchorActivity"));
                    //clear cache
                    ChatCacheHelper.instance.getCache(BaseAppContext.instance).clear();

                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * task in the background
     */
    private void initInBackground() {
        // The device id is initialised off the main thread, and nothing here waits for that thread
        // to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // init deviceId
                DeviceIdUtils.initDeviceId(instance);
            }
        }).start();
    }

    private void initAppsFlyer() {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {

            }

            @Override
            public void onConversionDataFail(String errorMessage) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {

            }

            @Override
            public void onAttributionFailure(String errorMessage) {

            }
        };
        // The key comes from CommonAppConfig. All listener callbacks are empty, so conversion and
        // attribution results arrive but are not used; start then begins tracking for this
        // application.
        AppsFlyerLib.getInstance().init(CommonAppConfig.getAfKey(), conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().start(this);
    }

    private void setCrashHandler() {
        CrashHandler crashHandler = new CrashHandler(this);
        // Replaces the default handler for uncaught exceptions on every thread with a CrashHandler
        // bound to this application.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    private void initToast() {
        // Toasts are bound to instance and take their look from the view_toast layout.
        ToastHelper.init(instance);
        ToastHelper.setView(R.layout.view_toast);
    }
}
