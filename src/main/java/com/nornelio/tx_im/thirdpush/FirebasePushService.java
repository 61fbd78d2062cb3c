/*
 * The app's Firebase Cloud Messaging service. Firebase hands it every push message that it does
 * not show by itself (all of them while the app is in front); the message's data (Title,
 * Notification, type and the ids it opens) goes onto the event bus as a FirebaseEvent, which the
 * main screen shows as a notification whose tap NotificationActivity turns into navigation. While
 * no main screen takes the event (the login screen in front), the service shows it itself, and its
 * tap opens the launcher with the data as extras, as Firebase's own notification does, so that the
 * launcher keeps the push across the login.
 */
package com.nornelio.tx_im.thirdpush;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nornelio.common.utils.Logger;
import com.nornelio.tx_im.event.FirebaseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.ui.helper.NotificationHelper;

public class FirebasePushService extends FirebaseMessagingService {

    /**
     * Posts the message's data as a FirebaseEvent, or shows its notification, opening the
     * launcher, when no screen takes the event; a message without data carries nothing to open and
     * is dropped.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Logger.logError("push---", "收到推送:" + message.getData());
        if (!message.getData().isEmpty()) {
            FirebaseEvent event = new FirebaseEvent(message.getData());
            if (EventBus.getDefault().hasSubscriberForEvent(FirebaseEvent.class)) {
                EventBus.getDefault().post(event);
            } else {
                Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                for (Map.Entry<String, String> entry : message.getData().entrySet()) {
                    launch.putExtra(entry.getKey(), entry.getValue());
                }
                NotificationHelper.showEventNotification(this, event, launch);
            }
        }
    }
}
