/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming notification messages into system
 * notifications or main-thread work. onMessageReceived routes on the message title: "rate" builds
 * a notification that opens RateUsWebView, "rate2" posts a PostedTask to the main looper, and
 * anything else goes to sendNotificationWithChannel on Android 8.0 and later or to
 * sendNotification on older releases. Both helpers are public and static, so other code can post
 * the same MainActivity notification with any Context.
 */
package com.norbelor.socialdownloader.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import app.util.PostedTask;
import androidx.core.app.NotificationCompat;

import app.util.AppHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.activities.RateUsWebView;

import app.ads.NotificationHelper;

/**
 * Firebase creates and calls this service itself. For notification messages, onMessageReceived
 * runs only while the app is in the foreground; in the background the system tray shows them
 * without calling it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public String logTag = "MessagingService";
    public static WindowManager.LayoutParams layoutParams;

    /**
     * Firebase calls this when the registration token is created or refreshed. Here it only writes
     * the token to the log under the "mytoken" tag.
     */
    @Override
    public final void onNewToken(String token){
        Log.d("mytoken","Refreshed token: "+token);
    }


    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(logTag, "From: " + remoteMessage.getFrom());

        // Data-only messages have no notification payload, so they fall through and nothing
        // happens.
        if (remoteMessage.getNotification() != null) {
            Log.d(logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // The message title, trimmed and lower-cased, picks the action: "rate" posts a
            // rate-us notification, "rate2" runs work on the main thread, and any other value
            // posts a plain notification that opens MainActivity.
            if (remoteMessage.getNotification().getTitle() != null && remoteMessage.getNotification().getTitle().trim().toLowerCase().equals("rate")) {
                // From Android 8.0 (API 26) a notification must have a channel, so newer devices
                // use NotificationHelper and older ones use NotificationCompat.Builder without a channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String title = remoteMessage.getNotification().getTitle();
                    String body = remoteMessage.getNotification().getBody();
                    // The body is read a second time to fill the "link" extra, so RateUsWebView
                    // receives the body text as its link.
                    String link = remoteMessage.getNotification().getBody();

                    // Used as the PendingIntent request code. Intents for the same activity that
                    // differ only in extras match each other, so a different request code stops
                    // one PendingIntent from reusing another's extras.
                    int notificationID = AppHelper.randomNumber(5);
                    Intent resultIntent = new Intent(this, RateUsWebView.class);
                    resultIntent.putExtra("link", link);
                    // setFlags replaces any flags already set. With CLEAR_TOP, an existing
                    // RateUsWebView in the task is brought forward and the activities above it are
                    // closed.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ONE_SHOT lets the PendingIntent fire only once. FLAG_IMMUTABLE keeps
                    // the receiver from changing the intent and meets the Android 12 rule that
                    // every PendingIntent declare its mutability.
                    int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID, resultIntent, flags);
                    // Gives the raw resource R.raw.notification as an android.resource URI made
                    // from the package name and the resource id.
                    Uri sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification);
                    NotificationHelper notificationHelper = new NotificationHelper(this);
                    Notification.Builder builder = notificationHelper.buildNotification(title, body, pendingIntent, sound);
                    int id = AppHelper.randomNumber(5);
                    // The id comes from a separate AppHelper.randomNumber(5) call rather than from
                    // notificationID. A repeated id replaces the notification already shown with
                    // that id.
                    notificationHelper.getNotificationManager().notify(id, builder.build());

                } else {
                    String title = remoteMessage.getNotification().getTitle();
                    String body = remoteMessage.getNotification().getBody();
                    String link = remoteMessage.getNotification().getBody();

                    int notificationID = AppHelper.randomNumber(5);
                    Intent resultIntent = new Intent(this, RateUsWebView.class);
                    resultIntent.putExtra("link", link);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;

                    PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID, resultIntent, flags);
                    Uri sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // A null channel id is allowed here because this branch runs only below
                    // Android 8.0, where channels do not exist.
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
                    notificationBuilder.setSmallIcon(R.drawable.ic_download_yellow);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(body);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setSound(sound);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationManager.notify(AppHelper.randomNumber(5), notificationBuilder.build());
                }
            } else if (remoteMessage.getNotification().getTitle() != null && remoteMessage.getNotification().getTitle().trim().toLowerCase().equals("rate2")) {
                // onMessageReceived runs on a background thread, so the task is posted to a
                // Handler on the main looper rather than run directly.
                System.out.println("Rate2 Working here");
                // Handled on the main thread

                new Handler(Looper.getMainLooper()).post(new PostedTask(this, 13));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    sendNotificationWithChannel(
                            this,
                            remoteMessage.getNotification().getTitle(),
                            remoteMessage.getNotification().getBody());
                } else {
                    sendNotification(this,
                            remoteMessage.getNotification().getTitle(),
                            remoteMessage.getNotification().getBody());
                }
            }

        }
    }

    /**
     * Builds a high-priority, auto-cancelling notification that opens MainActivity. This class
     * calls it only below Android 8.0, where priority, not a channel, decides whether the
     * notification appears as a heads-up.
     */
    public static void sendNotification(Context context, String title, String messageBody) {
        try {
            int notificationID = AppHelper.randomNumber(5);
            Intent intent = new Intent(context, MainActivity.class);
            // addFlags keeps any existing flags. On a fresh Intent this gives the same result as
            // setFlags.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationID, intent, flags);
            Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131755010");
            // The notification sound is the user's default notification ringtone, not a sound
            // bundled with the app.
            Uri ringtoneSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, (String) null);
            notificationBuilder.setSmallIcon(R.drawable.ic_download_yellow);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(messageBody);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(ringtoneSoundUri);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(AppHelper.randomNumber(5), notificationBuilder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendNotificationWithChannel(Context context, String title, String messageBody) {

        try {
            int notificationID = AppHelper.randomNumber(5);
            Intent intent = new Intent(context, MainActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationID, intent, flags);
            Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/2131755010");
            Uri ringtoneSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationHelper notificationHelper = new NotificationHelper(context);
            // The default ringtone URI is passed as the sound, as in sendNotification, while the
            // "rate" branch passes its bundled resource URI.
            Notification.Builder builder = notificationHelper.buildNotification(title, messageBody, pendingIntent, ringtoneSoundUri);
            int id = AppHelper.randomNumber(5);
            notificationHelper.getNotificationManager().notify(id, builder.build());

        } catch (Exception e) {
            // Errors are swallowed the same way as in sendNotification.
            e.printStackTrace();
        }
    }
}
