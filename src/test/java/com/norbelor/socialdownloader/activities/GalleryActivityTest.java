/*
 * Exercises the gallery screen's image, video and audio tabs under Robolectric. Files are written
 * into InstaStory subfolders of the public downloads directory with chosen modification times, and
 * the tests then read back row counts, row views, toasts and started intents. page builds one
 * GalleryActivity per test on first use and returns the view of the fragment of the asked type,
 * after settle has let loading finish. A long press opens a list dialog whose entries pick selects
 * by position. sharedBytes follows the share entry through the chooser intent to the shared
 * content stream.
 */
package com.norbelor.socialdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.norbelor.socialdownloader.R;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.download.callbacks.AudioGalleryFragment;
import app.download.callbacks.ImageGalleryFragment;
import app.download.callbacks.VideoGalleryFragment;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * The modification times decide the listing order, newest first, so a file stamped 2000 is
     * listed ahead of one stamped 1000.
     */
    static File put(String folder, String name, long modified) throws Exception {
        return StatusSaverActivityTest.put(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/" + folder), name, modified);
    }

    static void settle() {
        StatusSaverActivityTest.settle();
    }

    GalleryActivity gallery;

    /**
     * Only the first call builds the activity, so a test can call this again for another tab of
     * the same gallery. settle runs before every lookup so a newly selected tab has attached its
     * fragment.
     */
    View page(Class<? extends Fragment> type) {
        if (gallery == null) {
            gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        }
        settle();
        for (Fragment fragment : gallery.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not bound, so callers only
     * ask for rows that fit on the screen.
     */
    static View item(View page, int position) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(View page) {
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * This is the latest dialog shown anywhere in the test, cast to the AppCompat dialog that both
     * the item menu and the delete confirmation use.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the entry at that index of the latest list dialog, passing the same number as
     * position and id. It then settles so the chosen action has run before the caller checks it.
     */
    static void pick(int option) {
        ListView list = dialog().getListView();
        list.performItemClick(list.getChildAt(option), option, option);
        settle();
    }

    /**
     * Shares the first item and reads the stream back as the receiving app would. As on a device,
     * the public folders lie on the external storage, and FileProvider forgets the roots it kept
     * from an earlier test's folders.
     */
    int sharedBytes(View page) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The private static cache is reached by reflection. The raw Map cast is needed because
        // the field's generic type is not known at compile time.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
        item(page, 0).performLongClick();
        // Entry 2 of the long-press menu is share; the tests use entry 0 to view and entry 1 to
        // delete.
        pick(2);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose EXTRA_STREAM holds the content URI to
        // read.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // Returns the byte count of a single read of at most 8 bytes; callers expect 3 from each
        // file put wrote.
        return gallery.getContentResolver().openInputStream(stream).read(new byte[8]);
    }

    @Test
    public void imagesShowNewestFirstOpenOnTapAndReloadOnPull() throws Exception {
        // old.jpg (1000) is older than new.mp4 (2000), so the video sits at position 0 with its
        // play button visible, and the image at position 1 shows none.
        File old = put("images", "old.jpg", 1000);
        put("images", "new.mp4", 2000);
        View page = page(ImageGalleryFragment.class);
        assertEquals(2, count(page));
        assertEquals(View.VISIBLE, item(page, 0).findViewById(R.id.playButtonImageadapter).getVisibility());
        assertEquals(View.GONE, item(page, 1).findViewById(R.id.playButtonImageadapter).getVisibility());
        // Tapping an image opens FullImageActivity with the file's absolute path as myimgfile.
        item(page, 1).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(old.getAbsolutePath(), started.getStringExtra("myimgfile"));

        put("images", "newer.jpg", 3000);
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeRefresh);
        // The refresh listener is a private field, so reflection fetches it to run a pull without
        // a touch gesture. Afterwards newer.jpg is counted and the spinner has stopped.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
        assertEquals(3, count(page));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void longPressViewsSharesAndDeletesTheLastImage() throws Exception {
        File image = put("images", "only.jpg", 1000);
        View page = page(ImageGalleryFragment.class);
        // the long press is consumed, so the tap's opener does not run as well
        assertTrue(item(page, 0).performLongClick());
        pick(0);
        assertEquals(FullImageActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        // Sharing goes through the same long-press menu, entry 2; the stream yields the file's
        // three bytes.
        assertEquals(3, sharedBytes(page));

        item(page, 0).performLongClick();
        pick(1);
        // Delete first asks for confirmation; the positive button removes the file, which empties
        // the list.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(image.exists());
        assertEquals(0, count(page));
        // the fragment's listener heard of the deleted path
        assertTrue(dialog().isShowing());
        assertEquals(image.getAbsolutePath(), ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void missingFolderShowsNoResult() {
        // No file was put, so the images folder does not exist and the no-result view is visible.
        View page = page(ImageGalleryFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.noresultfound).getVisibility());
    }

    @Test
    public void fileWithoutDotIsListedAndKeepsItsMenu() throws Exception {
        // A name with no extension is still listed, and its menu still begins with the view entry.
        put("images", "nodot", 1000);
        View page = page(ImageGalleryFragment.class);
        assertEquals(1, count(page));
        item(page, 0).performLongClick();
        assertEquals(gallery.getString(R.string.viewimage), dialog().getListView().getAdapter().getItem(0));
    }

    @Test
    public void videosListOnlyVideosAndPlayOnTapOrWatch() throws Exception {
        // Of the four files only notes.txt is left out, so three rows remain, newest first:
        // clip.mp4 (3000), clip.webm (2000), anim.gif.mp4 (1000).
        File clip = put("videos", "clip.mp4", 3000);
        put("videos", "clip.webm", 2000);
        put("videos", "anim.gif.mp4", 1000);
        put("videos", "notes.txt", 4000);
        View page = page(VideoGalleryFragment.class);
        assertEquals(3, count(page));
        item(page, 0).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), started.getStringExtra("videourl"));
        // Row 2, anim.gif.mp4, is not played. A preview_not toast is shown and no activity starts.
        item(page, 2).performClick();
        assertEquals(gallery.getString(R.string.preview_not), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(gallery).getNextStartedActivity());

        // Entry 0 of the long-press menu plays the same path as a tap does.
        item(page, 0).performLongClick();
        pick(0);
        assertEquals(clip.getAbsolutePath(), shadowOf(gallery).getNextStartedActivity().getStringExtra("videourl"));
        assertEquals(3, sharedBytes(page));
    }

    @Test
    public void songPlaysMovesTheBarAndIsDeletedAfterAsking() throws Exception {
        File song = put("audios", "song.mp3", 1000);
        put("audios", "cover.jpg", 2000);
        // Registers a 60000 ms duration for the song's path so the shadow player can prepare it.
        // cover.jpg in the same folder is not listed, hence a count of 1.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(song.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The gallery opens on the images tab. Selecting tab 2 moves the pager to the audio page,
        // whose fragment page then looks up.
        page(ImageGalleryFragment.class);
        ((TabLayout) gallery.findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertEquals(2, gallery.viewPager.getCurrentItem());
        View page = page(AudioGalleryFragment.class);
        assertEquals(1, count(page));
        item(page, 0).findViewById(R.id.btnPlay).performClick();
        settle();
        AudioGalleryFragment fragment = (AudioGalleryFragment) gallery.getSupportFragmentManager().getFragments().stream()
                .filter(AudioGalleryFragment.class::isInstance).findFirst().get();
        assertTrue(fragment.mediaPlayer.isPlaying());
        SeekBar bar = page.findViewById(R.id.seekBar);
        // The bar's maximum equals the duration registered above, 60000 ms.
        assertEquals(60000, bar.getMax());
        // the loader thread moves the bar while the song plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int i = 0; i < 120 && bar.getProgress() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(bar.getProgress() >= 5000);
        // a second tap releases the first player
        MediaPlayer first = fragment.mediaPlayer;
        item(page, 0).findViewById(R.id.btnPlay).performClick();
        settle();
        // END is the state a shadow player reaches after release, so the first player was
        // released, not merely paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        item(page, 0).findViewById(R.id.delte_song).performClick();
        // The negative button keeps the file. Only the positive one deletes it, empties the list
        // and shows the delete toast.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(song.exists());
        item(page, 0).findViewById(R.id.delte_song).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(song.exists());
        assertEquals(0, count(page));
        assertEquals(gallery.getString(R.string.delete), ShadowToast.getTextOfLatestToast());

        // closing the page ends its loader thread
        Thread loader = fragment.loaderThread;
        // commitNow removes the fragment synchronously; join then waits up to 5 seconds for the
        // loader thread to stop.
        gallery.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        loader.join(5000);
        assertFalse(loader.isAlive());
    }
}
