/*
 * Checks the main screen and the helpers it uses under Robolectric, mostly by clicking its buttons
 * and dialogs and reading started intents, toasts, shared preferences and static fields. start
 * builds a MainActivity and drains the main looper so work posted during startup has run before
 * the test looks. nextStarted reads intents from the application shadow, one per call. Tests that
 * change a process-wide value, such as AppHelper.NuE, the AdManager counters or the default
 * Locale, put it back at the end, since statics outlive a single test.
 */
package com.norbelor.socialdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norbelor.socialdownloader.R;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdManager;
import app.callbacks.DialogClickListener;
import app.rating.RateDialogListener;
import app.util.AppHelper;
import buttons.ActionButton;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // The permission is granted before each test so startup asks nothing; the permission test
        // denies it again first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idle runs what setup posted to the main looper, such as startup dialogs, before the caller
     * inspects the screen.
     */
    MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads from the application's shadow, so starts made through any context of the app are seen.
     * Each call removes the intent it returns.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashGoesOnToTheMainScreenWhenItsTaskFails() {
        // Even though the splash's task fails in the test, the splash still starts MainActivity
        // and finishes itself.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity activity = start();
        activity.binding.gallery.performClick();
        assertEquals(GalleryActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.binding.supportedApps.performClick();
        assertEquals(AllSupportedApps.class.getName(), nextStarted().getComponent().getClassName());
        activity.binding.settings.performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.binding.statusSaver.performClick();
        // The status saver and downloads buttons are told apart here only by their frag extra.
        assertEquals("status", nextStarted().getStringExtra("frag"));
        activity.binding.downloads.performClick();
        assertEquals("download", nextStarted().getStringExtra("frag"));
        activity.binding.subscription.performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.binding.bulkDownloader.performClick();
        assertEquals(InstagramBulkDownloaderSearch.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void premiumGetsAToastInsteadOfTheSubscriptionScreen() {
        MainActivity activity = start();
        // The flag is reset in finally so that a failing click cannot leave it set for later
        // tests.
        AppHelper.NuE = true;
        try {
            activity.binding.subscription.performClick();
        } finally {
            AppHelper.NuE = false;
        }
        // With the flag set, no screen starts and the youhavealready toast is shown instead.
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.youhavealready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyClipboardPastesALinkNobodyCanUse() {
        MainActivity activity = start();
        // With nothing on the clipboard, the paste is rejected with the enter_valid_url toast.
        activity.binding.paste.performClick();
        assertEquals(activity.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoModeInAdModeNnnAsksFirstAndTurnsOnWithoutAnAd() {
        MainActivity activity = start();
        // Under default preferences the switch first shows a confirmation. Accepting it turns the
        // switch on and shows the videonotavaliabl toast.
        activity.binding.autoSwitch.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.videonotavaliabl), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.autoSwitch().isChecked());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Once the mode is on, a new clip is checked as it arrives; text that is not a link gets
        // the enter_valid_url toast.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "not a link"));
        assertEquals(activity.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherAdModesTurnAutoModeOnDirectly() {
        // commit writes synchronously, so the activity already reads inappads as off during start.
        // Then the switch turns on without a dialog and the native ad container is hidden.
        app.getSharedPreferences("whatsapp_pref", 0).edit().putString("inappads", "off").commit();
        MainActivity activity = start();
        // Clears any startup dialog so the null check sees only what the switch would show.
        ShadowDialog.reset();
        activity.binding.autoSwitch.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.autoSwitch().isChecked());
        assertEquals(View.GONE, activity.nativeadContainer.getVisibility());
        activity.binding.autoSwitch.performClick();
        assertFalse(activity.autoSwitch().isChecked());
    }

    @Test
    public void aLanguageChoiceIsSavedAndRecreatesTheScreen() {
        MainActivity activity = start();
        activity.binding.language.performClick();
        // Choosing French stores fr under lang in lang_pref and changes the default Locale, so a
        // freshly started MainActivity shows the French gallery label.
        ShadowDialog.getLatestDialog().findViewById(R.id.french).performClick();
        assertEquals("fr", app.getSharedPreferences("lang_pref", 0).getString("lang", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("Galerie", ((android.widget.TextView) start().binding.gallery).getText().toString());
        // The default Locale is process-wide, so it is put back for the tests that follow.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void eachLanguageSetsItsScriptsDirection() {
        // Each pair is a language button and the layout direction the window must then take:
        // right-to-left for Arabic, left-to-right for English.
        int[][] cases = {{R.id.arabic, View.LAYOUT_DIRECTION_RTL}, {R.id.english, View.LAYOUT_DIRECTION_LTR}};
        for (int[] c : cases) {
            MainActivity activity = start();
            activity.binding.language.performClick();
            ShadowDialog.getLatestDialog().findViewById(c[0]).performClick();
            assertEquals(c[1], activity.getWindow().getDecorView().getLayoutDirection());
        }
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void closingTheLanguageDialogChangesNothing() {
        MainActivity activity = start();
        activity.binding.language.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Close dismisses the dialog without saving, so no lang value exists afterwards.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(app.getSharedPreferences("lang_pref", 0).getString("lang", null));
    }

    @Test
    public void rateNeverAndLaterAreRemembered() {
        MainActivity activity = start();
        // The button's label decides the action. Never sets dialog_do_not_show_again, and after
        // the prefs are cleared, Later stores a positive value under RATE_LATER_KEY.
        new RateDialogListener(activity, new ActionButton("Never"), 0).onClick(null, 0);
        assertTrue(app.getSharedPreferences("awesome_app_rate", 0).getBoolean("dialog_do_not_show_again", false));
        app.getSharedPreferences("awesome_app_rate", 0).edit().clear().commit();
        new RateDialogListener(activity, new ActionButton("Later"), 1).onClick(null, 0);
        assertTrue(app.getSharedPreferences("awesome_app_rate", 0).getLong(logging.DebugLogger.RATE_LATER_KEY, -1) > 0);
    }

    @Test
    public void theStorePageFallsBackToTheBrowser() {
        MainActivity activity = start();
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // intent is registered, so the store page can only open through the browser, and the
        // started intent carries the web URI.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, info);
        new DialogClickListener(activity, 1).onClick(null, 0);
        assertEquals(web.getData(), nextStarted().getData());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exit dialog's negative button opens the store page rather than exiting.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(nextStarted().getData().toString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void permissionDialogsAskGoToSettingsOrClose() {
        // With the permission denied, start shows the asking dialog first; its positive button
        // requests the permission with the activity's requestCode.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = start();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.requestCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A result of -1 (PERMISSION_DENIED) brings a second dialog. Its positive button records
        // android13permissions and opens the app's system settings page.
        activity.onRequestPermissionsResult(activity.requestCode, new String[] {activity.permission}, new int[] {-1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(app.getSharedPreferences("whatsapp_pref", 0).getBoolean("android13permissions", false));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());
        // Listener mode 6, applied to the first dialog, finishes the activity.
        new DialogClickListener(activity, 6).onClick(ask, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsLoadFromTheAdmobStringsAndBannersStopAtFive() {
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.AdmobInterstitial), AdManager.interstitialAdId);
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        // With the counter at 4, a load adds one child, and after the looper runs the container is
        // hidden. A second load made visible again adds no child and hides the container at once.
        AdManager.bannerLoadCount = 4;
        AdManager.loadBanner(activity, container, 2);
        assertEquals(1, container.getChildCount());
        idle();
        assertEquals(View.GONE, container.getVisibility());
        container.setVisibility(View.VISIBLE);
        AdManager.loadBanner(activity, container, 0);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        // The counter is static, so it is reset for later tests.
        AdManager.bannerLoadCount = 0;
    }

    @Test
    public void interstitialsAreKeptOnlyUnderTwelve() {
        com.google.android.gms.ads.interstitial.InterstitialAd ad = new com.google.android.gms.ads.interstitial.InterstitialAd() { };
        // At a counter of 12 a loaded ad is dropped, at 0 it is kept, and a failed load clears it
        // again.
        AdManager.adCounter = 12;
        new app.ads.InterstitialLoadCallback().onAdLoaded(ad);
        assertNull(AdManager.interstitialAd);
        AdManager.adCounter = 0;
        new app.ads.InterstitialLoadCallback().onAdLoaded(ad);
        assertNotNull(AdManager.interstitialAd);
        new app.ads.InterstitialLoadCallback().onAdFailedToLoad(null);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void theRefusedLicenceCheckLetsTheAppGoOn() {
        // After default startup the activity is not finishing and its native ad container is
        // visible.
        MainActivity activity = start();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.nativeadContainer.getVisibility());
    }
}
