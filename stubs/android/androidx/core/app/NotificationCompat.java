/** Stand-in for AndroidX Core's NotificationCompat (androidx.core:core): only the members the app calls. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    /** Builds a notification through the framework's Notification.Builder. */
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // This framework constructor needs API 26. AndroidX NotificationCompat.Builder also
            // runs on older releases and drops the channel there.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        public Builder setShowWhen(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        public Builder setVisibility(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        public Builder setColorized(boolean colorize) {
            builder.setColorized(colorize);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
