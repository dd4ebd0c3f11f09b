/*
 * Plain mutable holder pairing a notification id with its NotificationCompat builder and a percent
 * value.
 */
package app.download.notify;

import android.support.v4.app.NotificationCompat;

/**
 * notification holder
 */
public final class NotificationHolder {

    public int lastPercent;
    public int notificationId;
    public NotificationCompat.Builder builder;
}
