/*
 * Creates a notification channel through the system NotificationManager.
 */
package com.heytap.mcssdk.b;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class a_2 {
    private static final String a = "Heytap PUSH";
    private static final String b = "System Default Channel";
    private static final int c = 3;

    @TargetApi(26)
    private boolean a(Context context, String channelId, String channelName, int importance) {
        if (context != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
                return true;
            }
            return false;
        }
        return false;
    }

    public void a(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
        }
    }
}
