/*
 * Robolectric tests of the messaging service's message handling. Each test builds a RemoteMessage
 * with an optional notification part, passes it to onMessageReceived and idles the main looper. It
 * then reads the posted notifications from the shadow NotificationManager and any dialog from
 * ShadowDialog. The notification title decides the outcome: a rate page, an overlay prompt, a
 * main-screen notification, or nothing when there is no notification part.
 */
package com.norbelor.socialdownloader.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.activities.RateUsWebView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Created through Robolectric's service controller, so the service has a context and runs
     * onCreate, once per test instance.
     */
    final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    void receive(String title, String body) {
        Bundle data = new Bundle();
        data.putString("from", "sender");
        // A null title sends a message with no notification part at all.
        service.onMessageReceived(new RemoteMessage(data, title == null ? null : new RemoteMessage.Notification(title, body)));
        // Work the service posts to the main looper, such as the dialog, runs here before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<Notification> posted() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void rateOpensThePageOfItsLink() {
        // The padded title still selects the rate branch. The body is the link the rate page must
        // load in the WebView that forms its only content view.
        receive(" Rate ", "https://example.com/rate");
        Notification notification = posted().get(0);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RateUsWebView.class.getName(), intent.getComponent().getClassName());
        RateUsWebView page = Robolectric.buildActivity(RateUsWebView.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/rate", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void rate2ShowsTheRatePromptOverTheScreen() {
        // "rate2" shows a prompt over other apps instead of posting anything. The layout type is
        // read from the service's static layoutParams, and the close button must dismiss the
        // prompt.
        receive("rate2", "");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, MyFirebaseMessagingService.layoutParams.type);
        prompt.findViewById(R.id.close).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(posted().isEmpty());
    }

    @Test
    public void anyOtherTitleOpensTheMainScreenOnTheAppsChannel() {
        // Any other title posts on the channel named after the app's package, with the body as the
        // text, and opens the main screen.
        receive("News", "A new version");
        Notification notification = posted().get(0);
        assertEquals(service.getPackageName(), notification.getChannelId());
        assertEquals("A new version", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aMessageWithoutANotificationPartIsIgnored() {
        // With no notification part neither a notification nor a dialog may appear.
        receive(null, null);
        assertTrue(posted().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
