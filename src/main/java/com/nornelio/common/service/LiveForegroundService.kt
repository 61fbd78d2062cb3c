/*
 * Keeps the app in foreground state during a live session by posting a notification as soon as the
 * service is created, and stops the service when a StopLiveForegroundEvent arrives on the
 * EventBus. onCreate registers for events, calls startForeground and records startTime. The
 * subscriber uses that time to keep the service running for at least five seconds. onDestroy
 * removes the notification and unregisters.
 */
package com.nornelio.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.nornelio.common.R
import com.nornelio.common.utils.Logger
import event.StopLiveForegroundEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveForegroundService : Service() {
    private val tag = "LiveForegroundService"
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Set in onCreate just after startForeground, in milliseconds since the epoch.
     */
    private var startTime: Long = 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.logError(tag, "onCreate")
        EventBus.getDefault().register(this)
        val builder: Notification = createNotification()
        startForeground(1, builder)
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.logError(tag, "onDestroy")
        stopForeground(true)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 创建前台服务通知
     */
    private fun createNotification(): Notification {
        // On Android O and later a channel must exist before the notification is posted; creating
        // it again with the same id does not add a second channel.
        val CHANNEL_ID = "LiveForegroundService"
        val CHANNEL_NAME = "Service"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
        }

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("YAMI")
            .setContentText("Living")
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopLiveForegroundService(event: StopLiveForegroundEvent?) {
        Logger.logError(tag, "stopLiveForegroundService")
        // Stops at once if more than five seconds have passed since onCreate. Otherwise it waits a
        // full five seconds from the event, not just the remaining time, so an event two seconds
        // after start stops the service about seven seconds after start.
        if (System.currentTimeMillis() - startTime > 5 * 1000) {
            stopSelf()
        } else {
            handler.postDelayed({
                stopSelf()
            }, 5 * 1000)
        }
    }
}
