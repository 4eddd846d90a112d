/*
 * Runs a service that, on Android O and later, posts a notification on a silent high-importance
 * channel and moves itself to the foreground. onCreate shows the notification with a default
 * description. Each onStartCommand reposts it with the intent's "content" text under the same id,
 * which replaces the previous one. Below O, both callbacks only do the base behaviour. Tapping the
 * notification opens the activity routed at /hall/HallActivity.
 */
package com.vellara.app.common.foregroundservice

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import com.vellara.skin.R
import com.dalvenix.core.log.Logger

class ForegroundService : Service() {
    /**
     * Resolved once on first use, so every repost shares one manager.
     */
    private val notificationManagerLazy = lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels and the channel-id Notification.Builder exist only from O, hence
        // the early return.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        Logger.d(TAG,"onCreate")
        val description = resources.getString(R.string.skin_notification_desc)
        showForegroundNotification(description)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onStartCommand(intent,flags,startId)
        }

        Logger.d(TAG,"onStartCommand");
        // A null intent or a missing extra leaves the notification text empty.
        val content = intent?.getStringExtra("content") ?: ""
        showForegroundNotification(content)

        return super.onStartCommand(intent, flags, startId)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun showForegroundNotification(content:String) {
        // Creating a channel with an id that already exists updates it rather than adding a second
        // one, so running this on every command keeps a single channel.
        val notificationChannel = NotificationChannel(
                "channel_id",
                resources.getString(R.string.app_name_product),
                NotificationManager.IMPORTANCE_HIGH
        )
        // Lights, vibration and sound are switched off so the high-importance channel stays
        // silent.
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.vibrationPattern = longArrayOf(0)
        notificationChannel.setSound(null, null)
        getNotificationManager().createNotificationChannel(notificationChannel)

        val postCard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/HallActivity")
        // completion fills in the postcard's destination class from the route table, and setClass
        // needs that class.
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postCard)
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setClass(this@ForegroundService, postCard.destination)
        // The launcher action, category and flags make a tap behave like opening the app from the
        // launcher.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

        val pendingIntent = PendingIntent.getActivity(
                this@ForegroundService,
                -1,
                intent,
                0
        )
        val notification = Notification.Builder(this, "channel_id")
                .setContentIntent(pendingIntent)
                .setContentTitle(resources.getString(R.string.app_name_product))
                .setContentText(content)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher).build()
        Logger.d(TAG,"startForeground")
        // The id is fixed at 1, so each call replaces the same notification.
        startForeground(1, notification)
    }

    override fun onDestroy() {
        // Passing true also removes the notification when leaving the foreground state.
        stopForeground(true)
        Logger.d(TAG,"onDestroy")
        super.onDestroy()
    }

    private fun getNotificationManager(): NotificationManager = notificationManagerLazy.value

    companion object {
        private const val TAG = "ForegroundService"
    }
}
