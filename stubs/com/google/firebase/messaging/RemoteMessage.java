package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Messaging (not served): a message, its data bundle ({@code coVde}) and its
 * notification part ({@code nuY()}, null for a message that carries data only).
 */
public final class RemoteMessage {
    public final Bundle coVde;
    private final Notification notification;

    public RemoteMessage(Bundle data, Notification notification) {
        this.coVde = data;
        this.notification = notification;
    }

    public Notification nuY() {
        return notification;
    }

    /** The notification part: {@code aux} is its title, {@code Aux} its body. */
    public static final class Notification {
        public final String aux;
        public final String Aux;

        public Notification(String title, String body) {
            this.aux = title;
            this.Aux = body;
        }
    }
}
