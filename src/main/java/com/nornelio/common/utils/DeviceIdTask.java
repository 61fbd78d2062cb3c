/*
 * Looks up an advertising identifier by reflection in the background and, when a usable one is
 * found, stores it in the app config, in the shared preferences under "devices_id" and in the HTTP
 * client. doInBackground runs the lookup on its own thread and waits for it through a latch, so
 * the callback's onComplete follows whichever comes first: the lookup's end or the timeout.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpClient;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeviceIdTask extends ParallelAsyncTask<Void, Void, Void> {
    private final DeviceIdCallback callback;
    /**
     * Held weakly so a pending task does not keep the context alive; if the context has been
     * collected, the lookup is skipped.
     */
    private WeakReference<Context> contextRef;

    DeviceIdTask(Context context, DeviceIdCallback callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Every step goes through reflection, so if the client class or any of its methods is absent,
     * the exception is caught and nothing is stored. The id is kept only when it is non-empty and
     * differs from the fixed string it is compared with.
     */
    private void loadDeviceId(@NonNull Context context) {
        //读取华为广告标识符
        try {
            Class cls = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
            Method method = cls.getDeclaredMethod("getAdvertisingIdInfo", new Class[]{Context.class});
            Object advertisingInfo = method.invoke(null, context);
            Method getId = advertisingInfo.getClass().getDeclaredMethod("getId", new Class[]{});
            String strAdvertisingId = getId.invoke(advertisingInfo).toString();
            Method isLimitAdTrackingEnabled = advertisingInfo.getClass().getDeclaredMethod("isLimitAdTrackingEnabled", new Class[]{});
            Boolean limitAdTrackingEnabled = (Boolean) isLimitAdTrackingEnabled.invoke(advertisingInfo);
            if (!TextUtils.isEmpty(strAdvertisingId) && !strAdvertisingId.equals("00000000-0000-0000-0000-000000000000")) {
                Logger.logDebug("device huawei==== " + strAdvertisingId);
                CommonAppConfig.getInstance().setRoomId(strAdvertisingId);
                PreferenceHelper.getInstance().putString("devices_id", strAdvertisingId);
                HttpClient.getInstance().fid = strAdvertisingId;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(new Runnable() {

            @Override
            public void run() {
                Context context = contextRef.get();
                if (context != null) {
                    loadDeviceId(context);
                }
                // Counted down even when the context is gone, so the waiting thread is released at
                // once instead of sitting out the full timeout.
                latch.countDown();
            }
        }).start();

        // If the lookup outlasts the wait, this returns anyway, and the lookup thread may still
        // write the id after onComplete has run.
        try {
            //同步等待读取设备标识，最多1500毫秒
            latch.await(1500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (callback != null) {
            callback.onComplete();
        }
    }
}
