/*
 * Creates the app's notification channel on Android O and later, with the package name as its id,
 * and builds auto-cancelling notifications posted to that same channel. The NotificationManager is
 * fetched lazily and cached for later calls.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;

import com.norbelor.socialdownloader.R;

public final class NotificationHelper extends ContextWrapper {
    public NotificationManager notificationManager;
    public final Context appContext;

    public NotificationHelper(Context context) {
        super(context);
        appContext = context;
        // Channels exist only from Android O; on older versions the constructor does nothing
        // beyond storing the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), context.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(true);
            // The sound URI is made from the android.resource scheme, the package name and the
            // raw/notification path, so it resolves the raw resource named notification.
            notificationChannel.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification"),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }

    public final Notification.Builder buildNotification(String title, String content, PendingIntent pendingIntent, Uri uri) {
        // The channel id passed here is the package name, which matches the channel created in the
        // constructor.
        return new Notification.Builder(getApplicationContext(), appContext.getPackageName())
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_download_yellow)
                .setSound(uri)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true);
    }

    public final NotificationManager getNotificationManager() {
        // The field starts null, so the constructor's call already fills this cache.
        if(this.notificationManager == null)
            this.notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        return this.notificationManager;
    }
}
