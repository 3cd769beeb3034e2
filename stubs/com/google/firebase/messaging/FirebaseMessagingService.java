package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging (not served): the service that hears new tokens and messages.
 * No messaging server reaches this machine, so nothing calls it but its callers' tests.
 */
public abstract class FirebaseMessagingService extends Service {
    /** A new registration token. */
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
