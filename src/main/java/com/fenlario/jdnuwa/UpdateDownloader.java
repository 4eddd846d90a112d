/*
 * Downloads an APK into a given directory as newVersion.apk and can mirror the progress in a
 * single notification with id 0. The download library calls onProgressChange, onComplete and
 * onError, and these pass results to an optional DownloadListener and update or cancel the
 * notification. If no listener is set, a finished download is installed at once when the app is in
 * the foreground or no notification was built. In the background with a notification, completion
 * turns the notification into a tap-to-install entry instead.
 */
package com.fenlario.jdnuwa;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.qualara.nuwa.R;
import com.fenlario.jdnuwa.network.ApkUtil;
import com.vellara.app.download.Downloader;
import com.dalvenix.core.log.Logger2;

import java.io.File;

/**
 * 下载类，用于下载app保存到指定路径
 */
public class UpdateDownloader implements com.vellara.app.download.DownloadListener {
    private static final String TAG = "DYNuWa_" + UpdateDownloader.class.getSimpleName();

    /**
     * The user-visible channel name; its channel id is app_update_id.
     */
    private static final CharSequence CHANNEL_NAME = "app_update_channel";

    /**
     * Fixed at construction; when it is false, no notification manager or builder is created, and
     * the notification calls are skipped.
     */
    private boolean showNotification;

    private Context context;
    private Downloader downloader;
    private DownloadListener listener;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    UpdateDownloader(Context context, String url, String path, String userAgent) {
        // The four-argument form always shows a notification.
        this(context, url, path, true, userAgent);
    }

    UpdateDownloader(Context context, String url, String path, boolean showNotification, String userAgent) {
        // Only the application context is kept, so an Activity passed in is not held.
        this.context = context.getApplicationContext();
        this.showNotification = showNotification;
        if (showNotification)
            initNotification();
        // The file name matches the newApkPath that NuWaManager builds, so its MD5 checks read
        // this download.
        Downloader.Builder builder = new Downloader.Builder(url, path, "newVersion.apk")
                .setResume(false)
                .setCacheEnabled(false)
                .setNotify(true)
                .setEnabled(true)
                .setListener(this)
                .setTimeout(30)
                .setMode(Downloader.DisplayMode.HEIGHT);
        if (!TextUtils.isEmpty(userAgent)) {
            builder.setUserAgent(userAgent);
        }
        downloader = builder.build();
    }

    public void start() {
        downloader.start();
    }

    @Override
    public void onStart(Downloader downloader) {

    }

    @Override
    public void onComplete(Downloader downloader) {
        Logger2.info(TAG, "onComplete");
        // Without a notification builder this branch is always taken, so a downloader built with
        // showNotification false reports success, or installs, even in the background.
        if (ApkUtil.isAppForeground(context) || notificationBuilder == null) {
            if (showNotification) {
                notificationManager.cancel(0);
            }
            if (listener != null) {
                listener.onSuccess();
            } else {
                // downloader.getTag() is used as the path of the file to install.
                ApkUtil.installApk(context, new File(downloader.getTag()));
            }
        } else {
            if (!showNotification)
                return;
            Intent intent = ApkUtil.getInstallIntent(context, new File(downloader.getTag()));
            // Tapping the finished notification opens the install intent; FLAG_UPDATE_CURRENT
            // updates any earlier PendingIntent with request code 0.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // setDefaults(-1) is DEFAULT_ALL, so the completion notice uses the default sound,
            // vibration and lights, unlike the silent progress updates.
            notificationBuilder
                    .setContentIntent(pendingIntent)
                    .setContentTitle(ApkUtil.getAppName(context))
                    .setContentText(context.getResources().getString(R.string.nuwa_download_completed))
                    .setProgress(0, 0, false)
                    .setAutoCancel(true)
                    .setDefaults(-1);
            Notification notification = notificationBuilder.build();
            // Assigning flags also clears the ongoing flag left by the progress updates, so the
            // user can dismiss the notice.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        }
    }

    @Override
    public void onError(Downloader downloader, int errorCode, String errorString) {
        Logger2.error(TAG, errorString);
        if (showNotification) {
            // A failed download removes the notification and calls onFailure; nothing is retried
            // here.
            notificationManager.cancel(0);
        }
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onProgressChange(Downloader downloader, long total, long current) {
        // Percent with float math: 512 of 2048 bytes gives 25, and a zero or unknown total gives
        // 0.
        int progress = total > 0 ? (int) (current * 100f / total) : 0;
        if (listener != null) {
            listener.onProgress(progress);
        }
        if (notificationBuilder == null || !showNotification)
            return;
        String message = progress + "";
        Logger2.info(TAG, "onProgressChange:" + message);
        // Each update rewrites the same notification id 0, and setOnlyAlertOnce keeps the repeats
        // silent.
        notificationBuilder
                .setContentTitle(String.format(context.getResources().getString(R.string.nuwa_downloading_title), ApkUtil.getAppName(context)))
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOngoing(true)
                .setSound((Uri) null)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis());
        Notification notification = notificationBuilder.build();
        notificationManager.notify(0, notification);
    }

    private void initNotification() {
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0 and later, a high-importance channel with sound, vibration and lights off has
            // to exist before anything is posted to it.
            NotificationChannel channel = new NotificationChannel("app_update_id", CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder = new NotificationCompat.Builder(context, "app_update_id");
        notificationBuilder.setContentTitle(context.getResources().getString(R.string.nuwa_start_download))
                .setContentText(context.getResources().getString(R.string.nuwa_connecting_server))
                .setSmallIcon(R.drawable.fresh)
                .setLargeIcon(ApkUtil.toBitmap(ApkUtil.getAppIcon(context)))
                .setOngoing(true)
                .setSound((Uri) null)
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis());
        // Posts the first notice, which reads as connecting, under id 0; later updates and cancels
        // use the same id.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Set this before start so that completion goes to the listener instead of the direct install.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }
}
