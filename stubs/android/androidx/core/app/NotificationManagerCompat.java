/** Stand-in for AndroidX Core's NotificationManagerCompat (androidx.core:core): only the members the app calls. */
package androidx.core.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Passes through to the framework's NotificationManager. */
public final class NotificationManagerCompat {

    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }

    public void createNotificationChannel(NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
