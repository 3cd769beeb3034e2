/*
 * Robolectric tests for the status screen. Each test writes small files into emulated external
 * storage with chosen modification times. It then builds the activity with a "frag" extra,
 * switches the ViewPager tab, idles the main looper and finds the page fragment by the pager's
 * "android:switcher:<pager id>:<position>" tag. Assertions read RecyclerView rows, click their
 * views and check the started intents, toasts, files on disk and media-scanner paths. The screen
 * field carries the activity between calls to open within one test, so a second open only changes
 * tabs.
 */
package com.norbelor.socialdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbelor.socialdownloader.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import com.norbelor.socialdownloader.models.StatusSaverGalleryModel;

import app.download.callbacks.StatusSaverGalleryFragment;
import app.gallery.DialogHelper;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverActivityTest {
    /**
     * Built on the first call to open and reused after that; JUnit makes a new test instance per
     * test method, so each test starts with null here.
     */
    StatusSaverActivity screen;

    /**
     * The folder is taken relative to the external storage root, so callers pass paths such as the
     * status or save folder without a prefix.
     */
    static File put(String folder, String name, long modified) throws Exception {
        return put(new File(Environment.getExternalStorageDirectory(), folder), name, modified);
    }

    static File put(File dir, String name, long modified) throws Exception {
        // mkdirs creates any missing parents. The three-byte body only makes the file non-empty,
        // and an existing file of the same name is overwritten.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // The tests choose these times to fix list order: a larger value means newer, and newer
        // files are expected first.
        file.setLastModified(modified);
        return file;
    }

    static void settle() {
        // Advances the main looper's clock by 100 ms and runs the tasks due in that time, so
        // posted list loads and UI updates finish before assertions read them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    Fragment open(String frag, int tab) {
        if (screen == null) {
            screen = Robolectric.buildActivity(StatusSaverActivity.class,
                    new Intent().putExtra("frag", frag)).setup().get();
        }
        // A negative tab leaves the pager on the item the intent chose, which is how the download
        // extra is checked.
        if (tab >= 0) {
            screen.viewPager.setCurrentItem(tab);
        }
        settle();
        // Looks up the page of the pager's current item, not necessarily the requested tab, by the
        // tag FragmentPagerAdapter gives its pages.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + screen.viewPager.getCurrentItem());
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recststuslist);
    }

    static View item(Fragment page, int position) {
        // Returns null and throws if the row at that position has not been laid out yet.
        return list(page).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void statusesAreListedOpenedAndSaved() throws Exception {
        // The .nomedia file sits in one status folder and the clip in a second one. A count of 2
        // shows both folders are read and .nomedia is left out. clip.mp4 at 2000 sorts ahead of
        // old.jpg at 1000, so it is row 0 and shows the play icon.
        put("WhatsApp/Media/.Statuses", ".nomedia", 500);
        put("WhatsApp/Media/.Statuses", "old.jpg", 1000);
        File clip = put("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "clip.mp4", 2000);
        Fragment page = open("status", 0);
        assertEquals(2, list(page).getAdapter().getItemCount());
        assertEquals("clip.mp4", ((TextView) item(page, 0).findViewById(R.id.profileUserName)).getText().toString());
        assertEquals(View.VISIBLE, item(page, 0).findViewById(R.id.playButtonImage).getVisibility());
        assertEquals(View.INVISIBLE, item(page, 1).findViewById(R.id.playButtonImage).getVisibility());
        // Clicking a video row's image starts the video player with the file's absolute path in
        // "videourl"; an image row opens the full-image screen instead.
        item(page, 0).findViewById(R.id.mainImageView).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), started.getStringExtra("videourl"));
        item(page, 1).findViewById(R.id.mainImageView).performClick();
        assertEquals(FullImageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The row's save area copies the file into Download/AIO_Status_Saver under its own name
        // and shows the saved toast.
        item(page, 0).findViewById(R.id.linlayoutclick).performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/AIO_Status_Saver/clip.mp4").exists());
        assertEquals(screen.getString(R.string.status_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedStatusesListNewestFirstReloadAndDeleteAfterAsking() throws Exception {
        // On the saved tab (index 1), new.mp4 at 2000 must come before old.jpg at 1000.
        File old = put("Download/AIO_Status_Saver", "old.jpg", 1000);
        put("Download/AIO_Status_Saver", "new.mp4", 2000);
        StatusSaverGalleryFragment page = (StatusSaverGalleryFragment) open("status", 1);
        DialogHelper adapter = (DialogHelper) list(page).getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.VISIBLE, item(page, 0).findViewById(R.id.playButtonImage).getVisibility());
        assertTrue(((StatusSaverGalleryModel) adapter.items.get(0)).getPath().endsWith("new.mp4"));

        put("Download/AIO_Status_Saver", "newer.jpg", 3000);
        SwipeRefreshLayout refresh = page.getView().findViewById(R.id.swiperefreshlayout);
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection and onRefresh is called directly, as a pull gesture would. After
        // settling, the list must hold three files and the spinner must be off.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
        assertEquals(3, list(page).getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());

        // With times 3000, 2000 and 1000 the oldest file, old.jpg, is row 2. Its delete button
        // only asks first; the file goes after the dialog's positive button, which also shows the
        // deleted toast and passes the path to the media scanner.
        item(page, 2).findViewById(R.id.deleteID).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(old.exists());
        assertEquals(2, list(page).getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.file_del), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(old.getAbsolutePath()));
    }

    @Test
    public void missingFolderShowsNoResultAndEmptyFolderAnEmptyList() throws Exception {
        // No save folder exists yet, so the saved tab shows its no-result view. The status tab
        // does too, since no status folder was written.
        StatusSaverGalleryFragment page = (StatusSaverGalleryFragment) open("status", 1);
        assertEquals(View.VISIBLE, page.binding.noresultfound.getVisibility());
        assertEquals(View.VISIBLE, open("status", 0).getView().findViewById(R.id.noresultfound).getVisibility());
        // An existing but empty folder reloads as a list of zero rows, which is the other branch
        // checked here.
        new File(Environment.getExternalStorageDirectory(), "Download/AIO_Status_Saver").mkdirs();
        page.loadStatusFiles();
        assertEquals(0, list(page).getAdapter().getItemCount());
    }

    @Test
    public void downloadExtraOpensTheDownloadTab() {
        // The download extra with no tab switch must leave the pager on item 2, whose page is the
        // download fragment.
        assertTrue(open("download", -1) instanceof com.norbelor.socialdownloader.fragments.DownloadMainFragment);
        assertEquals(2, screen.viewPager.getCurrentItem());
    }
}
