/*
 * Exercises the app's handlers for ads that have already loaded, feeding them hand-built anonymous
 * subclasses of the ad SDK types. Each test builds one such ad, passes it to the app's listener or
 * callback, and checks what the user would see: the headline placed in a container, how often an
 * app-open ad is shown, or MainActivity's auto switch. The shared activity is built through
 * Robolectric's full lifecycle so views can be created against it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.norbelor.socialdownloader.utils.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's side of ads that do load (the AdMob stand-in itself never loads one). */
@RunWith(RobolectricTestRunner.class)
public class LoadedAdsTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aNativeAdGoesIntoItsContainerAndItsVideoIsWatched() {
        // A one-slot array lets the anonymous controller record the callback it is given, since
        // inner classes can only capture effectively final locals.
        VideoController.VideoLifecycleCallbacks[] watched = new VideoController.VideoLifecycleCallbacks[1];
        VideoController controller = new VideoController() {
            @Override
            public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
                watched[0] = callbacks;
            }
        };
        NativeAd ad = new NativeAd() {
            @Override
            public String getHeadline() {
                return "Ad headline";
            }

            @Override
            public com.google.android.gms.ads.MediaContent getMediaContent() {
                // MediaContent is written as a lambda that returns this controller, so whatever
                // the listener registers on the ad's video lands in watched.
                return () -> controller;
            }
        };
        FrameLayout container = new FrameLayout(activity);
        // The listener is expected to put a TextView holding the headline as the container's first
        // child and to register a VideoEndCallback on the ad's controller.
        new NativeAdLoadedListener(activity, container, 3).onNativeAdLoaded(ad);
        assertEquals("Ad headline", ((TextView) container.getChildAt(0)).getText().toString());
        assertTrue(watched[0] instanceof VideoEndCallback);
    }

    @Test
    public void anAppOpenAdIsShownOnceAfterItLoads() {
        int[] shown = new int[1];
        AppOpenManager manager = new AppOpenManager(activity);
        // The ad overrides only show, counting each call so the test can see how often the manager
        // shows it.
        new AppOpenLoadCallback(manager).onAdLoaded(new AppOpenAd() {
            @Override
            public void show(Activity on) {
                shown[0]++;
            }
        });
        // Asking twice but counting one showing means the manager does not show the same loaded ad
        // a second time.
        manager.showAdIfAvailable();
        manager.showAdIfAvailable();
        assertEquals(1, shown[0]);
        // A failed load, even with a null error, must leave the manager with no app-open ad.
        new AppOpenLoadCallback(manager).onAdFailedToLoad(null);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void aWatchedRewardedAdTurnsAutoModeOn() {
        // Image permission is granted first so MainActivity is created with it already in place.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        com.norbelor.socialdownloader.activities.MainActivity main =
                Robolectric.buildActivity(com.norbelor.socialdownloader.activities.MainActivity.class).setup().get();
        // This rewarded ad grants its reward at once when shown, passing a null reward item.
        main.rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd() {
            @Override
            public void show(Activity on, com.google.android.gms.ads.OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(null);
            }
        };
        // The shared REWARD listener is pointed at this activity before the click, and the
        // assertion then reads this activity's switch.
        RewardListener.REWARD.screen = main;
        // Clicking button 0 of a DialogClickListener of kind 3 is expected to show the rewarded
        // ad, whose reward turns the auto switch on.
        new app.callbacks.DialogClickListener(main, 3).onClick(null, 0);
        assertTrue(main.autoSwitch().isChecked());
    }
}
