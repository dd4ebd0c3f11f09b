/*
 * Keeps one NotificationHolder per offer key, with its own id and reused builder, and posts
 * progress or done through the system NotificationManager. update creates the holder on first use
 * and reposts only when the percent moves; clear cancels the notification and forgets the holder.
 */
package app.download.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.HashMap;
import java.util.Map;

import app.download.DownloadOffer;

/**
 * The download notifications, one per offer.key: progress while downloading, done when finished.
 */
public final class NotificationStore {
    private static final String CHANNEL_ID = "download";
    public static NotificationStore instance;

    private final Context context;
    private final NotificationManager manager;
    private final Map<String, NotificationHolder> holders = new HashMap<>();
    private int lastId;

    private NotificationStore(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; the builder posts to CHANNEL_ID, so the channel is
        // created first.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationStore of(Context context) {
        if (instance == null) {
            // Stores the application context, so the singleton holds no activity.
            instance = new NotificationStore(context.getApplicationContext());
        }
        return instance;
    }

    public void update(DownloadOffer offer, long cur, long total, boolean finished) {
        NotificationHolder holder = holders.get(offer.key);
        if (holder == null) {
            holder = new NotificationHolder();
            // Ids start at 1 and grow with each new holder; a cleared key gets a fresh id next
            // time.
            holder.notificationId = ++lastId;
            // -1 matches no real percent, so the first progress update always posts.
            holder.lastPercent = -1;
            holder.builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            holders.put(offer.key, holder);
        }
        holder.builder.setContentTitle(offer.title != null ? offer.title : offer.name);
        if (finished) {
            holder.builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentText("下载完成")
                    .setProgress(0, 0, false)
                    .setOngoing(false)
                    .setAutoCancel(true);
        } else {
            // A zero total shows 0%; for example 2500 of 10000 bytes gives 25.
            int percent = total > 0 ? (int) (cur * 100 / total) : 0;
            // Updates within the same percent step cost no post.
            if (percent == holder.lastPercent) {
                return;
            }
            holder.lastPercent = percent;
            holder.builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setProgress(100, percent, false);
        }
        manager.notify(holder.notificationId, holder.builder.build());
    }

    public void clear(DownloadOffer offer) {
        NotificationHolder holder = holders.remove(offer.key);
        if (holder != null) {
            manager.cancel(holder.notificationId);
        }
    }
}
