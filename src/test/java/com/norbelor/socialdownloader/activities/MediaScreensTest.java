/*
 * Checks the full-image and video player screens under Robolectric, each started with its file
 * path as an intent extra. The image and the missing-path toast appear only after background work,
 * so await polls up to 300 times, 50 ms apart, draining the main looper each round. On a timeout
 * it returns without throwing, which leaves the following assertion to fail. The video test drives
 * the shadow VideoView through the screen's buttons.
 */
package com.norbelor.socialdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /** A 1x1 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    /**
     * Returns as soon as done holds, and gives up after about 15 seconds (300 × 50 ms).
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static FullImageActivity showImage(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("myimgfile", path);
        return Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
    }

    @Test
    public void fullImageShowsTheSavedImage() throws Exception {
        // A real PNG file in the temp directory gives the screen something it can decode.
        File file = File.createTempFile("saved", ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
        FullImageActivity activity = showImage(file.getAbsolutePath());
        await(() -> activity.imageView.getDrawable() != null);
        assertNotNull(activity.imageView.getDrawable());
    }

    @Test
    public void imageWithoutPathSaysSo() throws Exception {
        // A null path ends in the "Cant get image" toast rather than a crash.
        showImage(null);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Cant get image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoControlsToggleStartAndGoBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("videourl", "/saved/clip.mp4");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf(activity.binding.videoView);
        assertEquals("/saved/clip.mp4", video.getVideoPath());
        // Each tap on the video toggles the control bar. The play button hides itself and starts
        // the shadow video, and the back button finishes the screen.
        activity.binding.videoView.performClick();
        assertEquals(View.GONE, activity.binding.controls.getVisibility());
        activity.binding.videoView.performClick();
        assertEquals(View.VISIBLE, activity.binding.controls.getVisibility());
        activity.binding.playButton.performClick();
        assertEquals(View.GONE, activity.binding.playButton.getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
