package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Messaging (not served): a message, its data bundle and its notification part
 * ({@code getNotification()}, null for a message that carries data only).
 */
public final class RemoteMessage {
    private final Bundle bundle;
    private final Notification notification;

    public RemoteMessage(Bundle data, Notification notification) {
        this.bundle = data;
        this.notification = notification;
    }

    /** The sender, the bundle's "from". */
    public String getFrom() {
        return bundle.getString("from");
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part: its title and its body. */
    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
