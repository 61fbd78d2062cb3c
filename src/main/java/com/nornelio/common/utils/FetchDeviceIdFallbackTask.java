/*
 * Looks up the device id on devices with Google Play services: the Google advertising id, saved as
 * the device id (prefs "devices_id", CommonAppConfig, the HTTP client's fid) unless the user limited
 * ad tracking or it is the all-zero id. Waits at most 1.5 s, then tells the callback.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FetchDeviceIdFallbackTask extends ParallelAsyncTask<Void, Void, Void> {

    private final DeviceIdCallback callback;
    private final WeakReference<Context> contextRef;

    FetchDeviceIdFallbackTask(Context context, DeviceIdCallback callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    private void loadDeviceId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String id = info.getId();
            if (!info.isLimitAdTrackingEnabled() && !TextUtils.isEmpty(id)
                    && !id.equals("00000000-0000-0000-0000-000000000000")) {
                Logger.logDebug("device google==== " + id);
                CommonAppConfig.getInstance().setRoomId(id);
                PreferenceHelper.getInstance().putString("devices_id", id);
                HttpClient.getInstance().fid = id;
            }
        } catch (Exception e) {
            Logger.logError("FetchDeviceId", e.toString());
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(() -> {
            Context context = contextRef.get();
            if (context != null) {
                loadDeviceId(context);
            }
            latch.countDown();
        }).start();
        try {
            latch.await(1500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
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
