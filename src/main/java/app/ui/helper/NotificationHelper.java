/*
 * Shows a push notification built from a FirebaseEvent's data map, optionally with the sender's
 * avatar as the large icon. showEventNotification registers the notification channel on Android 8
 * and later, then either shows the notification at once or first finds the avatar in the cache
 * directory, downloading it there when absent. showWithAvatarFile decodes a downsampled bitmap,
 * showNotification builds the notification from the map's Title and Notification values, and
 * notifyWithIntent attaches a PendingIntent that opens the given intent: by default
 * NotificationActivity with the whole map as JSON.
 */
package app.ui.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.R;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.FileDownloader;
import com.nornelio.common.utils.Logger;
import com.nornelio.main.activity.NotificationActivity;
import com.nornelio.tx_im.event.FirebaseEvent;

import java.io.File;
import java.util.Map;

/**
 * 通知辅助类
 */
public class NotificationHelper {
    private static void showWithAvatarFile(Context context,
                                               Map<String,String> targetMap,
                                               NotificationManager notificationManager,
                                               int notifyId,
                                               File avatarFile,
                                               Intent intent) {
        // The avatar is decoded at roughly 64 dp; a first bounds-only decode reads the image size
        // without allocating pixels.
        int avatarSizePx = DensityUtils2.dp2px(64);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(avatarFile.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        // The sample size is the larger of the width and height ratios to the target. If 64 dp is
        // 192 px, a 960x768 image gives 5 and 4, so 5; an image smaller than the target gives 0
        // and the size stays 1.
        int widthRatio = width / avatarSizePx;
        int heightRatio = height / avatarSizePx;
        int maxRatio = Math.max(widthRatio, heightRatio);
        if (maxRatio >= 1) {
            sampleSize = maxRatio;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap avatarBitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath(), options);
        // A failed decode returns null, and the notification is then shown without a large icon.
        if (avatarBitmap != null) {
            showNotification(context, targetMap, notificationManager, notifyId, avatarBitmap, intent);
        } else {
            showNotification(context, targetMap, notificationManager, notifyId, null, intent);
        }
    }

    private static void showNotification(Context context,
                                         Map<String, String> targetMap,
                                         NotificationManager notificationManager,
                                         int notifyId,Bitmap bitmap,
                                         Intent intent) {

            // The channel id must match the one created in showEventNotification for the
            // notification to appear under that channel on Android 8 and later.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_01")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(targetMap.get("Title"))
                    .setVibrate(new long[] {0, 500, 1000})
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setContentText(targetMap.get("Notification"));

            if (bitmap != null) {
                builder.setLargeIcon(bitmap);

            }
            notifyWithIntent(context, intent, builder, notificationManager, notifyId, true);
            Logger.logError("push---", "显示notification:" + "," + "Thread:" + Thread.currentThread().getName());

    }


    /**
     * 显示通知栏信息
     */
    public static void showEventNotification(Context context, FirebaseEvent event) {
        Intent intent = new Intent(context, NotificationActivity.class);
        Bundle bundle = new Bundle();
        // The whole data map travels as one JSON string under the params extra.
        bundle.putString("params", JSON.toJSONString(event.getData()));
        intent.putExtras(bundle);
        showEventNotification(context, event, intent);
    }

    /** Shows the event's notification, whose tap opens the given intent. */
    public static void showEventNotification(Context context, FirebaseEvent event, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Android8.0之后，推送通知需要notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            // 创建渠道
            NotificationChannel notificationChannel = new NotificationChannel("channel_01", "CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            // 配置属性
            notificationChannel.setDescription("CHANNEL_DESC");//渠道描述
            notificationChannel.enableLights(true);//指示灯
            notificationChannel.setLightColor(Color.RED);//指示灯颜色
            notificationChannel.enableVibration(true);//振动开关
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});//振动模式
            notificationChannel.setShowBadge(false);//不显示角标
            // 注册推送渠道
            notificationManager.createNotificationChannel(notificationChannel);
            Logger.logError("push---", "推送创建channel");
        }

        Map<String, String> targetMap = event.getData();
        // A fixed id means each new push replaces the one already shown rather than adding
        // another.
        int notifyId = 234;
        String firebaseAatar = null;
        if (targetMap.containsKey("avatar")) {
            firebaseAatar = targetMap.get("avatar");
        }
        if (TextUtils.isEmpty(firebaseAatar)) {
            Logger.logError("push---", "没有头像:" + targetMap);

            showNotification(context, targetMap, notificationManager, notifyId, null, intent);
        } else {
            // The cache file is named after the last path segment of the avatar URL, so the same
            // URL maps to the same file and later pushes reuse it.
            String avatar = firebaseAatar.substring(firebaseAatar.lastIndexOf("/") + 1);
            String avatarPath = context.getCacheDir() + File.separator + avatar;
            File avatarFile = new File(avatarPath);
            // Only a non-empty regular file counts as cached; a zero-length file triggers a fresh
            // download.
            if (avatarFile.isFile() && avatarFile.exists() && avatarFile.length() > 0) {
                Logger.logError("push---", "复用已存在头像:" + targetMap);
                showWithAvatarFile(context, targetMap, notificationManager, notifyId, avatarFile, intent);
            } else {
                new FileDownloader().download("avatar_notification", context.getCacheDir(), avatar, firebaseAatar, new FileDownloader.DownloadListener() {
                    @Override
                    public void onSuccess(File file) {
                        Logger.logError("push---", "下载主播头像成功:" + file.getAbsolutePath() + "," + "Thread:" + Thread.currentThread().getName());
                        // The downloaded file is checked the same way; an empty result falls back
                        // to a notification without avatar.
                        if (file.isFile() && file.exists() && file.length() > 0) {
                            showWithAvatarFile(context, targetMap, notificationManager, notifyId, file, intent);
                        } else {
                            showNotification(context, targetMap, notificationManager, notifyId, null, intent);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any file left at the expected path is deleted so the next push does not
                        // treat it as cached, then the notification is shown without avatar.
                        File wrongFile = new File(avatarPath);
                        if (wrongFile.exists() && wrongFile.isFile()) {
                            wrongFile.delete();
                        }
                        Logger.logError("push---", "下载主播头像失败" + "," + "Thread:" + Thread.currentThread().getName());
                        showNotification(context, targetMap, notificationManager, notifyId, null, intent);
                    }
                });

            }
        }

    }

    public static void notifyWithIntent(Context context, Intent intent, NotificationCompat.Builder builder, NotificationManager notificationManager, int notifyId, boolean isGoProfile) {
        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.S) {
            // Request code 1 is shared by every notification, and FLAG_UPDATE_CURRENT makes the
            // latest intent's extras replace those of any pending one.
            pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (null != pendingIntent) {
            builder.setContentIntent(pendingIntent);
            notificationManager.notify(notifyId, builder.build());
        }
    }
}
